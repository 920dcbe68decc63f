package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the size a showcase request asks for. */
public final class InternalSize {
    public final int width;
    public final int height;
    public final InternalSizeType type;

    public InternalSize(int width, int height, InternalSizeType type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
