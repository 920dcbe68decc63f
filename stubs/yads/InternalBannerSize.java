package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the size a TV banner request asks for. */
public final class InternalBannerSize {
    public final int width;
    public final int height;
    public final InternalSizeType type;

    public InternalBannerSize(int width, int height, InternalSizeType type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
