/*
 * A mutable holder with no logic; data and header stay null until something assigns them.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifHeader;

import java.nio.ByteBuffer;

/**
 * Glide's GIF header parser as ObjectPool pools it: the data it reads and the header it fills.
 */
public class Message {
    public ByteBuffer data;
    public GifHeader header;
}
