/*
 * Holds the shared CLOSED marker placed in segment slots after the segment list is closed.
 */
package unnamed;

/**
 * The marker that stands in a segment slot once the segment list is closed.
 */
public final class SegmentSymbols {
    public static final NamedSymbol CLOSED = new NamedSymbol("CLOSED", 1, false);
}
