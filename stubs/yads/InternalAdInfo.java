package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): what a loaded TV banner is. */
public final class InternalAdInfo {
    public final String id;
    public final ResponseAdSize size;

    public InternalAdInfo(String id, ResponseAdSize size) {
        this.id = id;
        this.size = size;
    }
}
