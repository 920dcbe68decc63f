package yads;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the size of a served ad. The banner half reads its kind as {@code type} and the showcase
 * half as {@code sizeType}; both name the same value.
 */
public final class ResponseAdSize {
    public final int width;
    public final int height;
    public final ResponseSizeType type;
    public final ResponseSizeType sizeType;

    public ResponseAdSize(int width, int height, ResponseSizeType type) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.sizeType = type;
    }
}
