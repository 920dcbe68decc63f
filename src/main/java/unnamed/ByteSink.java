/*
 * Declares a byte destination that takes bytes out of a SegmentBuffer and can be flushed, timed
 * out and closed.
 */
package unnamed;

import okio.Timeout;

/**
 * Takes bytes from a SegmentBuffer (okio's Sink).
 */
public interface ByteSink {
    /** Moves byteCount bytes from the head of source to this sink. */
    void write(SegmentBuffer source, long byteCount);

    void flush();

    Timeout timeout();

    void close();
}
