package unnamed;

/**
 * Describes a serialized primitive.
 */
public class PrimitiveDescriptor {
}
