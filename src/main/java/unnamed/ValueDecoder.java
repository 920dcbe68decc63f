package unnamed;

/**
 * Decodes single values; ValueReader.readInlineElement hands one out.
 */
public interface ValueDecoder {
}
