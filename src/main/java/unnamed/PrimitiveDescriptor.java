package unnamed;

/**
 * Describes a serialized primitive.
 */
public class PrimitiveDescriptor {
    /** A primitive has no elements. */
    public TypeDescriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
}
