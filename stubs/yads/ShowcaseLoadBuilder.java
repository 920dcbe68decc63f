package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): builds one showcase load request. */
public final class ShowcaseLoadBuilder {
    private final AdHttpClient httpClient;
    private final AdRequest request;
    private final InternalSize size;
    private final AdResponseParser parser;

    public ShowcaseLoadBuilder(AdHttpClient httpClient, AdRequest request, InternalSize size, AdResponseParser parser) {
        this.httpClient = httpClient;
        this.request = request;
        this.size = size;
        this.parser = parser;
    }

    public ShowcaseLoadRequest build() {
        return new ShowcaseLoadRequest(httpClient, request, size, parser);
    }
}
