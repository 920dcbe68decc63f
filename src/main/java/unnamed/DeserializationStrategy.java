/*
 * Declares reading a value from a decoder, writing it to a writer, and the descriptor of its type.
 */
package unnamed;

/**
 * Reads (and writes) values of one serialized type.
 */
public interface DeserializationStrategy {
    TypeDescriptor getDescriptor();

    Object deserialize(ValueDecoder decoder);

    void serialize(ValueWriter writer, Object value);
}
