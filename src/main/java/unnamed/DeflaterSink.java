/*
 * Deflated output is written straight into the wrapped sink's segment buffer rather than copied
 * through a temporary array. write feeds each source segment to the deflater as input and drains
 * output after each one. flush forces a sync flush and then flushes downstream. close finishes the
 * stream, ends the deflater and closes the sink, rethrowing only the first failure. Timeouts are
 * those of the wrapped sink's downstream.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import okio.Timeout;

/** Compresses written data with a {@link Deflater} before passing it on to a buffered sink. */
public final class DeflaterSink implements ByteSink {

    public final ChannelFlowWrapper sink;
    public final Deflater deflater;
    /**
     * Set once close has run, so repeated close calls do nothing.
     */
    public boolean closed;

    public DeflaterSink(ChannelFlowWrapper sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    /** Deflates into the buffer until the deflater needs more input; uses a sync flush when {@code flush} is true. */
    public final void drain(boolean flush) {
        try {
            SegmentBuffer buffer = this.sink.buffer;

            while (true) {
                // The tail segment handed back must have room for at least one byte, so the
                // deflater always has space to write into.
                BufferSegment segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                int limit = segment.limit;
                int deflated;
                try {
                    if (flush) {
                        // SYNC_FLUSH pushes out all pending output so a reader can decode
                        // everything written so far, at some cost in compression.
                        deflated = this.deflater.deflate(data, limit, BufferSegment.SIZE - limit, Deflater.SYNC_FLUSH);
                    } else {
                        deflated = this.deflater.deflate(data, limit, BufferSegment.SIZE - limit);
                    }
                } catch (NullPointerException e) {
                    // Deflater throws NullPointerException after end() has released it; that case
                    // is reported as an IOException instead.
                    throw new IOException("Deflater already closed", e);
                }

                if (deflated > 0) {
                    // Output landed inside the segment itself, so limit and the buffer size
                    // advance by the same count before complete segments are emitted.
                    segment.limit += deflated;
                    buffer.size += (long) deflated;
                    this.sink.emitCompleteSegments();
                } else if (this.deflater.needsInput()) {
                    // A segment that was taken but never written to is popped and recycled, so no
                    // empty tail is left in the buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }

                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        source.getClass();
        // Fails unless byteCount bytes from offset 0 fit within source.size.
        ResultUtils.checkRange(source.size, 0L, byteCount);

        while (byteCount > 0L) {
            BufferSegment head = source.head;
            head.getClass();
            // Each pass deflates at most the head's readable bytes; a head with 3000 readable and
            // byteCount 10000 deflates 3000 now and leaves 7000 for later passes.
            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            this.deflater.setInput(head.data, head.pos, toDeflate);
            // The drain runs before the head is advanced or recycled, because the deflater reads
            // directly from head.data.
            this.drain(false);
            source.size -= (long) toDeflate;
            int pos = head.pos + toDeflate;
            head.pos = pos;
            // A fully consumed head is popped and recycled.
            if (pos == head.limit) {
                source.head = head.pop();
                SegmentRecycler.recycle(head);
            }

            byteCount -= (long) toDeflate;
        }

        // Clearing the input drops the deflater's reference to the last segment's array, which may
        // already be recycled and reused.
        this.deflater.setInput(ByteArrays.EMPTY, 0, 0);
    }

    @Override
    public final void flush() {
        // The sync flush must come before the downstream flush, so the compressed bytes are in the
        // buffer when it is pushed.
        this.drain(true);
        this.sink.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.sink.downstream.timeout();
    }

    @Override
    public final void close() {
        try {
            if (!this.closed) {
                Throwable failure;
                try {
                    // finish() followed by a drain writes the remaining compressed data and the
                    // stream trailer into the buffer before the sink closes.
                    this.deflater.finish();
                    this.drain(false);
                    failure = null;
                } catch (Throwable e) {
                    failure = e;
                }

                try {
                    // end() and the sink close still run after an earlier failure, so the
                    // deflater's native memory and the downstream sink are released; later
                    // failures are dropped in favour of the first.
                    this.deflater.end();
                } catch (Throwable e) {
                    if (failure == null) {
                        failure = e;
                    }
                }

                try {
                    this.sink.close();
                } catch (Throwable e) {
                    if (failure == null) {
                        failure = e;
                    }
                }

                // Closed is set even when a step failed, so a failed close is not retried.
                this.closed = true;
                if (failure != null) {
                    throw failure;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.sink + ')';
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so a checked exception leaves methods that do not
        // declare it; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
