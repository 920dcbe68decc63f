package yads;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the four (or six, with start and end) insets of a box; absent ones are null. */
public final class EdgeValues {
    public static final ValueSource DEFAULT_UNIT = ValueSources.constant(SizeUnit.DP);

    public final ValueSource bottom;
    public final ValueSource end;
    public final ValueSource left;
    public final ValueSource right;
    public final ValueSource start;
    public final ValueSource top;
    public final ValueSource unit;

    public EdgeValues(ValueSource bottom, ValueSource end, ValueSource left, ValueSource right, ValueSource start, ValueSource top, ValueSource unit) {
        this.bottom = bottom;
        this.end = end;
        this.left = left;
        this.right = right;
        this.start = start;
        this.top = top;
        this.unit = unit;
    }
}
