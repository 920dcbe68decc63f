/*
 * Plain data with no behavior. Each widget gets its own five anchors and a two-slot behavior
 * array, and both resolutions start at -1. Position, size, minimums, baseline distance and
 * visibility start at 0.
 */
package unnamed;

/**
 * A widget of the constraint solver: anchors, position, size and how each axis is sized
 * (dimensionBehaviors; 2 wraps content, 4 matches the parent).
 */
public class LayoutWidget {
    public final LayoutAnchor left = new LayoutAnchor();
    public final LayoutAnchor top = new LayoutAnchor();
    public final LayoutAnchor right = new LayoutAnchor();
    public final LayoutAnchor bottom = new LayoutAnchor();
    public final LayoutAnchor baseline = new LayoutAnchor();
    public final int[] dimensionBehaviors = new int[2];
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;
}
