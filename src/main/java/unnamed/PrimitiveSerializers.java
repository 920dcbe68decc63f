/*
 * Builds, once at class load, the map from Kotlin class keys to serializers for the built-in
 * types: String, char and the primitives with their arrays, the unsigned integers, Unit and Void.
 * Duration, the unsigned arrays and Uuid are each added in their own try block, so a class missing
 * at run time drops only that entry instead of failing class initialisation. The project's
 * DoubleAdapter, DoubleArrayAdapter and CharSerializer serve double, double[] and char; the other
 * serializers are kotlinx.serialization internal singletons.
 */
package unnamed;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.time.Duration;
import kotlin.uuid.Uuid;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.UuidSerializer;

public abstract class PrimitiveSerializers {
    /**
     * Lookups must use keys made the same way, through TypeKeys.of.
     */
    public static final MapBuilder SERIALIZERS;

    static {
        MapBuilder builder = new MapBuilder();
        builder.put(TypeKeys.of(String.class), StringSerializer.INSTANCE);
        // Character.TYPE and the other TYPE constants are the primitive classes, which are
        // distinct keys from their boxed wrapper classes.
        builder.put(TypeKeys.of(Character.TYPE), CharSerializer.INSTANCE);
        builder.put(TypeKeys.of(char[].class), CharArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(Double.TYPE), DoubleAdapter.INSTANCE);
        builder.put(TypeKeys.of(double[].class), DoubleArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(Float.TYPE), FloatSerializer.INSTANCE);
        builder.put(TypeKeys.of(float[].class), FloatArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(Long.TYPE), LongSerializer.INSTANCE);
        builder.put(TypeKeys.of(long[].class), LongArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(ULong.class), ULongSerializer.INSTANCE);
        builder.put(TypeKeys.of(Integer.TYPE), IntSerializer.INSTANCE);
        builder.put(TypeKeys.of(int[].class), IntArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(UInt.class), UIntSerializer.INSTANCE);
        builder.put(TypeKeys.of(Short.TYPE), ShortSerializer.INSTANCE);
        builder.put(TypeKeys.of(short[].class), ShortArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(UShort.class), UShortSerializer.INSTANCE);
        builder.put(TypeKeys.of(Byte.TYPE), ByteSerializer.INSTANCE);
        builder.put(TypeKeys.of(byte[].class), ByteArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(UByte.class), UByteSerializer.INSTANCE);
        builder.put(TypeKeys.of(Boolean.TYPE), BooleanSerializer.INSTANCE);
        builder.put(TypeKeys.of(boolean[].class), BooleanArraySerializer.INSTANCE);
        builder.put(TypeKeys.of(Unit.class), UnitSerializer.INSTANCE);
        // java.lang.Void is the Java class behind Kotlin's Nothing, so it serves as Nothing's key.
        builder.put(TypeKeys.of(Void.class), NothingSerializer.INSTANCE);
        try {
            // Lets the checked catch below compile.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            KClass key = TypeKeys.of(Duration.class);
            // Reading Duration.Companion forces Duration's class to load here, so if it is absent,
            // NoClassDefFoundError is raised inside this try and caught.
            Object marker = Duration.Companion;
            builder.put(key, DurationSerializer.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        // Each optional type has its own guard, so a missing ULongArray does not keep out the
        // entries after it.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Uuid gets the same guard as the entries above it.
            builder.put(TypeKeys.of(Uuid.class), UuidSerializer.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        // build() runs after all the guarded puts, so the map holds whichever optional entries
        // could be loaded.
        SERIALIZERS = builder.build();
    }
}
