package unnamed;

/**
 * Registry of adapter singletons, keyed by primitive, primitive-array and unsigned types. It is
 * built once, when the class loads.
 */
public abstract class PrimitiveSerializers {
    public static final TypeMapBuilder SERIALIZERS;

    static {
        TypeMapBuilder builder = new TypeMapBuilder();
        builder.put(TypeKeys.of(String.class), StringAdapter.INSTANCE);
        builder.put(TypeKeys.of(Character.TYPE), CharAdapter.INSTANCE);
        builder.put(TypeKeys.of(char[].class), CharArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(Double.TYPE), DoubleAdapter.INSTANCE);
        builder.put(TypeKeys.of(double[].class), DoubleArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(Float.TYPE), FloatAdapter.INSTANCE);
        builder.put(TypeKeys.of(float[].class), FloatArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(Long.TYPE), LongAdapter.INSTANCE);
        builder.put(TypeKeys.of(long[].class), LongArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(UnsignedLong.class), UnsignedLongAdapter.INSTANCE);
        builder.put(TypeKeys.of(Integer.TYPE), IntAdapter.INSTANCE);
        builder.put(TypeKeys.of(int[].class), IntArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(UnsignedInt.class), UnsignedIntAdapter.INSTANCE);
        builder.put(TypeKeys.of(Short.TYPE), ShortAdapter.INSTANCE);
        builder.put(TypeKeys.of(short[].class), ShortArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(UnsignedShort.class), UnsignedShortAdapter.INSTANCE);
        builder.put(TypeKeys.of(Byte.TYPE), ByteAdapter.INSTANCE);
        builder.put(TypeKeys.of(byte[].class), ByteArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(UnsignedByte.class), UnsignedByteAdapter.INSTANCE);
        builder.put(TypeKeys.of(Boolean.TYPE), BooleanAdapter.INSTANCE);
        builder.put(TypeKeys.of(boolean[].class), BooleanArrayAdapter.INSTANCE);
        builder.put(TypeKeys.of(CompletionValue.class), CompletionValueAdapter.INSTANCE);
        builder.put(TypeKeys.of(Void.class), VoidAdapter.INSTANCE);
        // Each optional type sits in its own try block. If its class is absent at run time, only
        // that entry is skipped, and the later ones still register.
        try {
            // Lets the checked catch below compile.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            TypeKey key = TypeKeys.of(TimeSpan.class);
            // Reading a static field forces TimeSpan to load inside this try block, so a missing
            // class is caught here. The value itself is unused.
            int marker = TimeSpan.marker;
            builder.put(key, TimeSpanAdapter.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UnsignedLongArray.class), UnsignedLongArrayAdapter.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UnsignedIntArray.class), UnsignedIntArrayAdapter.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UnsignedShortArray.class), UnsignedShortArrayAdapter.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UnsignedByteArray.class), UnsignedByteArrayAdapter.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            builder.put(TypeKeys.of(UniqueId.class), UniqueIdAdapter.INSTANCE);
        } catch (ClassNotFoundException ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        // Assigned only after every optional registration has been tried, so readers never see a
        // partly built map.
        SERIALIZERS = builder.build();
    }
}
