/*
 * An abstract base that subclasses fill in for one primitive type. getSize reports a length.
 * toBuilder and newEmptyArray give a starting builder, readElement fills that builder at an index
 * from a reader, and writeArray writes an array with a given size.
 */
package unnamed;

/**
 * Reads and writes an array of one primitive type element by element, through a growable builder
 * (kotlinx-serialization's PrimitiveArraySerializer).
 */
public abstract class PrimitiveArrayAdapter {
    public final DeserializationStrategy elementAdapter;
    /** Names this array type to readers and writers. */
    public final TypeDescriptor descriptor = new TypeDescriptor() {
    };

    public PrimitiveArrayAdapter(DeserializationStrategy elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    public abstract int getSize(Object array);

    public abstract void readElement(ValueReader reader, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object newEmptyArray();

    public abstract void writeArray(ValueWriter writer, Object array, int size);
}
