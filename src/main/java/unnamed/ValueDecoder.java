/*
 * A pull-style decoder: callers ask for each value by type. beginStructure hands back a reader for
 * nested content, and decodeInline hands back a decoder.
 */
package unnamed;

/**
 * Decodes single values; ValueReader.readInlineElement hands one out.
 */
public interface ValueDecoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    short decodeShort();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    String decodeString();

    int decodeEnum(TypeDescriptor descriptor);

    ValueDecoder decodeInline(TypeDescriptor descriptor);

    ValueReader beginStructure(TypeDescriptor descriptor);

    /** False when the next value is a null marker. */
    boolean readNotNullMark();

    Object readSerializable(DeserializationStrategy deserializer);
}
