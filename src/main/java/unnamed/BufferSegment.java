/*
 * Links fixed 8192-byte blocks into a ring; pop and push relink neighbours in place without
 * copying any data.
 */
package unnamed;

/**
 * One block of a SegmentBuffer: the readable bytes are data[pos..limit). Segments form a circular
 * list through next and prev.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public BufferSegment next = this;
    public BufferSegment prev = this;

    /** Takes this segment out of its list; returns the next one, or null if it was alone. */
    public BufferSegment pop() {
        // A lone segment links to itself, so pop returns null for it. A popped segment is left
        // linked to itself, ready to be pushed elsewhere.
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
        return result;
    }

    /** Puts segment after this one; returns it. */
    public BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
