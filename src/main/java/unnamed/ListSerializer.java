/*
 * Base for list-shaped serializers. Subclasses supply the size, the iterator and insertion into a
 * builder, while this class reads and writes every element through one shared element serializer.
 */
package unnamed;

import java.util.Iterator;

public abstract class ListSerializer extends CollectionSerializerBase {
    public final DeserializationStrategy elementSerializer;

    public ListSerializer(DeserializationStrategy elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void readElement(ValueReader decoder, int index, Object builder) {
        // Reads the element at index with no previous value, then lets the subclass place it into
        // the builder at that same index.
        insertElement(builder, index, decoder.readSerializableElement(getDescriptor(), index, this.elementSerializer, null));
    }

    @Override
    public void serialize(ValueWriter encoder, Object value) {
        int size = collectionSize(value);
        TypeDescriptor descriptor = getDescriptor();
        StructureWriter structureWriter = encoder.beginArray(descriptor);
        Iterator iterator = collectionIterator(value);
        // The loop runs on the size taken up front rather than on hasNext, so the iterator must
        // yield at least size elements.
        for (int i = 0; i < size; i++) {
            structureWriter.writeSerializableElement(getDescriptor(), i, this.elementSerializer, iterator.next());
        }
        structureWriter.endStructure(descriptor);
    }

    public abstract void insertElement(Object builder, int index, Object element);
}
