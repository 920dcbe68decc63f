/*
 * Wraps another serializer so that it also accepts null. Reading consumes a not-null mark before
 * delegating, and writing emits either a null mark or the delegated value. The descriptor is a
 * NullableDescriptor built around the wrapped serializer's descriptor. Equality and hashCode
 * depend only on the wrapped serializer.
 */
package unnamed;

public final class NullableSerializer implements DeserializationStrategy {
    public final NullableDescriptor descriptor;
    public final DeserializationStrategy serializer;

    public NullableSerializer(DeserializationStrategy deserializationStrategy) {
        this.serializer = deserializationStrategy;
        this.descriptor = new NullableDescriptor(deserializationStrategy.getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder valueDecoder) {
        // A false mark means null was written, so the wrapped serializer is never asked to read
        // that value.
        if (valueDecoder.readNotNullMark()) {
            return valueDecoder.readSerializable(this.serializer);
        }
        return null;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // Null never reaches the wrapped serializer; it is written as a null mark instead.
        if (obj != null) {
            valueWriter.writeNamedValue(this.serializer, obj);
        } else {
            valueWriter.writeNull();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another NullableSerializer can be equal to
        // this one.
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        NullableSerializer nullableSerializer = (NullableSerializer) obj;
        return AbstractValueDecoder.nullSafeEquals(this.serializer, nullableSerializer.serializer);
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
}
