/*
 * Base for serializers of whole collections: subclasses give the size, an iterator, a per-index
 * element read into a builder, and the write.
 */
package unnamed;

import java.util.Iterator;

/**
 * Reads and writes a collection element by element (kotlinx-serialization's
 * AbstractCollectionSerializer).
 */
public abstract class CollectionSerializerBase implements DeserializationStrategy {
    public abstract TypeDescriptor getDescriptor();

    public abstract int collectionSize(Object collection);

    public abstract Iterator collectionIterator(Object collection);

    public abstract void readElement(ValueReader decoder, int index, Object builder);

    public abstract void serialize(ValueWriter encoder, Object value);
}
