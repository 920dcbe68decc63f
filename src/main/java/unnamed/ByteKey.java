/*
 * Keeps a byte prefix as the identifying key, while subclasses supply the full bytes through
 * getBytes.
 */
package unnamed;

/**
 * Certificate bytes known by a prefix of them; ByteArrayHolder is one.
 */
public abstract class ByteKey {
    public final byte[] prefix;

    public ByteKey(byte[] prefix) {
        this.prefix = prefix;
    }

    public abstract byte[] getBytes();
}
