/*
 * Picks the data class that a byte-array fetch hands out, from a kind number fixed at
 * construction.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Says what DataFetcher hands out for a byte array: kind 7 a ByteBuffer, any other kind an
 * InputStream.
 */
public final class ByteArrayConverter {
    public final int kind;

    public ByteArrayConverter(int kind) {
        this.kind = kind;
    }

    public Class getDataClass() {
        // Kind 7 alone yields ByteBuffer; every other kind, including 0, yields InputStream.
        return kind == 7 ? ByteBuffer.class : InputStream.class;
    }
}
