/*
 * An immutable name-and-kind pair that does not override equals, so two descriptors with the same
 * name are still different objects. getElementDescriptor throws IllegalStateException for every
 * index, including negative ones.
 */
package unnamed;

/**
 * Describes a serialized primitive.
 */
public class PrimitiveDescriptor implements TypeDescriptor {
    public final String serialName;
    /** The primitive's kind (kotlinx-serialization's PrimitiveKind). */
    public final SerialKind kind;

    public PrimitiveDescriptor(String serialName, SerialKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    /** A primitive has no elements. */
    public TypeDescriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
}
