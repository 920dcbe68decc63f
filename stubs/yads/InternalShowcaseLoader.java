package yads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): loads showcase ads; each callback load is a request that its caller keeps here. */
public final class InternalShowcaseLoader {
    public final List<ShowcaseLoadRequest> requests = new ArrayList<>();
    public final AdHttpClient httpClient;
    public final AdResponseParser parser;

    public InternalShowcaseLoader(Context context, InternalCtvDependencies dependencies) {
        this.httpClient = dependencies.httpClient;
        this.parser = dependencies.parser;
    }

    public InternalResult<?> loadAd(AdRequest request, InternalSize size) {
        return new ShowcaseLoadBuilder(httpClient, request, size, parser).build().result();
    }
}
