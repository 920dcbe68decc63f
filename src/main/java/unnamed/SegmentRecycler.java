/*
 * Receives segments a buffer no longer needs. recycle has an empty body, so a dropped segment is
 * only released by the garbage collector.
 */
package unnamed;

/**
 * Where spent BufferSegments go. No pool is kept: a recycled segment is left to the garbage
 * collector.
 */
public final class SegmentRecycler {
    private SegmentRecycler() {
    }

    public static void recycle(BufferSegment segment) {
    }
}
