/*
 * Writes each element of an opened structure by index with its serializer; endStructure closes the
 * structure afterwards.
 */
package unnamed;

/**
 * Writes the elements of a structure that ValueWriter.beginArray opened.
 */
public interface StructureWriter {
    void writeSerializableElement(TypeDescriptor descriptor, int index, DeserializationStrategy serializer, Object value);

    void endStructure(TypeDescriptor descriptor);
}
