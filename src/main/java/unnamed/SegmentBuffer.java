/*
 * Buffer of bytes held in a circular, doubly linked list of BufferSegments, where head.prev is the
 * tail. size must equal the readable bytes across all segments. Whenever size is non-zero, head is
 * set.
 */
package unnamed;

/**
 * Bytes held in a circular list of BufferSegments (okio's Buffer); size counts the readable bytes.
 */
public final class SegmentBuffer {
    public BufferSegment head;
    public long size;

    /** The tail segment, or a new one after it, with room for at least minimumCapacity bytes. */
    public BufferSegment writableSegment(int minimumCapacity) {
        // An empty buffer gets its first segment as head and returns it for writing.
        if (head == null) {
            head = new BufferSegment();
            return head;
        }
        BufferSegment tail = head.prev;
        // When the tail cannot take minimumCapacity more bytes, a fresh segment is pushed after it
        // and becomes the new tail.
        if (tail.limit + minimumCapacity > BufferSegment.SIZE) {
            tail = tail.push(new BufferSegment());
        }
        return tail;
    }

    /** The bytes in full segments, which can be written on without splitting a segment. */
    public long completeSegmentByteCount() {
        long result = size;
        if (result == 0L) {
            // Returning early also avoids reading head, which may be null when the buffer is
            // empty.
            return 0L;
        }
        BufferSegment tail = head.prev;
        if (tail.limit < BufferSegment.SIZE) {
            // A partly filled tail is left out. Example: size 5000 with a partial tail holding pos
            // 100 to limit 1100 gives 5000 - 1000 = 4000.
            result -= tail.limit - tail.pos;
        }
        return result;
    }
}
