package unnamed;

/**
 * Reads (and writes) values of one serialized type.
 */
public interface DeserializationStrategy {
}
