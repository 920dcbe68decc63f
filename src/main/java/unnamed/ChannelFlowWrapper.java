/*
 * Buffers bytes in a SegmentBuffer before passing them to a ByteSink. emitCompleteSegments sends
 * only full segments, flush sends everything and then flushes downstream, and close sends the rest
 * and then closes.
 */
package unnamed;

/**
 * A buffer in front of a downstream sink (okio's RealBufferedSink): bytes collect in buffer and go
 * downstream a full segment at a time, or all on flush and close.
 */
public final class ChannelFlowWrapper {
    public final SegmentBuffer buffer = new SegmentBuffer();
    public final ByteSink downstream;

    public ChannelFlowWrapper(ByteSink downstream) {
        this.downstream = downstream;
    }

    public void emitCompleteSegments() {
        long byteCount = buffer.completeSegmentByteCount();
        // The write is skipped when no segment is complete yet, leaving the partial tail in the
        // buffer.
        if (byteCount > 0L) {
            downstream.write(buffer, byteCount);
        }
    }

    public void flush() {
        if (buffer.size > 0L) {
            downstream.write(buffer, buffer.size);
        }
        downstream.flush();
    }

    public void close() {
        try {
            if (buffer.size > 0L) {
                downstream.write(buffer, buffer.size);
            }
        } finally {
            downstream.close();
        }
    }
}
