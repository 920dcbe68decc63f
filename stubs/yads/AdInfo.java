package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): what a loaded showcase ad is. */
public final class AdInfo {
    public final String id;
    public final ResponseAdSize size;

    public AdInfo(String id, ResponseAdSize size) {
        this.id = id;
        this.size = size;
    }
}
