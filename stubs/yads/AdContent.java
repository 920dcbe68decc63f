package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): what a showcase ad shows: the served response and how to pick its designs. */
public final class AdContent {
    public final DesignResolver designResolver;
    public final Object response;
    public final Object payload;
    public final Object config;

    public AdContent(DesignResolver designResolver, Object response, Object payload, Object config) {
        this.designResolver = designResolver;
        this.response = response;
        this.payload = payload;
        this.config = config;
    }
}
