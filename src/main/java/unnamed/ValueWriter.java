package unnamed;

/**
 * beginArray returns a StructureWriter and beginNested returns a ValueWriter for the inner content.
 */
public interface ValueWriter {
    StructureWriter beginArray(TypeDescriptor descriptor);

    void writeNull();

    void writeNamedValue(DeserializationStrategy strategy, Object value);

    void writeDouble(double d);

    void writeShort(short s);

    void writeByte(byte b);

    void writeBoolean(boolean z);

    ValueWriter beginNested(TypeDescriptor descriptor);

    void writeFloat(float f);

    void writeChar(char c);

    void writeIndexedValue(TypeDescriptor descriptor, int index);

    void writeInt(int i);

    void writeLong(long l);

    void writeString(String value);
}
