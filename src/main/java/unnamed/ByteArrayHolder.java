/*
 * Keeps the full byte array while handing the parent a copy of its first 25 bytes as the key.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayHolder extends ByteKey {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        // copyOfRange pads with zeros when bytes is shorter than 25.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
