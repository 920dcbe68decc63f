/*
 * Serializer for single characters: deserialize reads one char from the decoder, and serialize
 * unboxes the given Character and writes it. Both share one static descriptor of primitive kind
 * CHAR.
 */
package unnamed;

public final class CharSerializer implements DeserializationStrategy {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR);

    @Override
    public final Object deserialize(final ValueDecoder valueDecoder) {
        return valueDecoder.decodeChar();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return CharSerializer.descriptor;
    }

    @Override
    public final void serialize(final ValueWriter valueWriter, final Object o) {
        // A value that is not a Character throws ClassCastException, and null throws
        // NullPointerException.
        valueWriter.writeChar(((Character)o).charValue());
    }
}
