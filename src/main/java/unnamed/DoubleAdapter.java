/*
 * Reads and writes a single double through the decoder and the writer, as one shared instance.
 */
package unnamed;

/**
 * The adapter of a single double (kotlinx-serialization's DoubleSerializer).
 */
public final class DoubleAdapter implements DeserializationStrategy {
    public static final DoubleAdapter INSTANCE = new DoubleAdapter();

    private DoubleAdapter() {
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return null;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        // The primitive from decodeDouble is boxed when returned as Object.
        return decoder.decodeDouble();
    }

    @Override
    public void serialize(ValueWriter writer, Object value) {
        // The value is cast to Double and unboxed, so a null value throws NullPointerException.
        writer.writeDouble((Double) value);
    }
}
