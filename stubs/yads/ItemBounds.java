package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): where a laid-out masonry item is: its adapter position, column and vertical extent. */
public final class ItemBounds {
    public final int position;
    public final int spanIndex;
    public final int top;
    public final int bottom;

    public ItemBounds(int position, int spanIndex, int top, int bottom) {
        this.position = position;
        this.spanIndex = spanIndex;
        this.top = top;
        this.bottom = bottom;
    }
}
