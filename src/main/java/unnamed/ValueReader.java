/*
 * Element-level read side of a structured decoder. Most methods take the enclosing structure's
 * descriptor and an element index, readSize takes only the descriptor, and endStructure takes the
 * descriptor of the structure being finished.
 */
package unnamed;

public interface ValueReader {
    long readLong(TypeDescriptor descriptor, int index);

    ValueDecoder readInlineElement(PrimitiveDescriptor descriptor, int index);

    int readSize(TypeDescriptor descriptor);

    char readChar(PrimitiveDescriptor descriptor, int index);

    float readFloat(PrimitiveDescriptor descriptor, int index);

    byte readByte(PrimitiveDescriptor descriptor, int index);

    String readString(TypeDescriptor descriptor, int index);

    short readShort(PrimitiveDescriptor descriptor, int index);

    void endStructure(TypeDescriptor descriptor);

    /**
     * ListSerializer.readElement passes null for previousValue and its element serializer as
     * serializer.
     */
    Object readSerializableElement(TypeDescriptor descriptor, int index, DeserializationStrategy serializer, Object previousValue);

    int readInt(PrimitiveDescriptor descriptor, int index);

    Object readNullableElement(TypeDescriptor descriptor, int index, DeserializationStrategy serializer, Object previousValue);

    boolean readBoolean(TypeDescriptor descriptor, int index);

    double readDouble(TypeDescriptor descriptor, int index);
}
