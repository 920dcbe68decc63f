package yads;

import com.yandex.mobile.ads.common.StandInAds;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): one showcase load. {@link #start} answers {@code callbacks.listener} on the main thread,
 * unless the request was cancelled first.
 */
public final class ShowcaseLoadRequest {
    public final LoadCallbacks callbacks = new LoadCallbacks();
    private final AdHttpClient httpClient;
    private final AdRequest request;
    private final InternalSize size;
    private final AdResponseParser parser;
    private volatile CancelReason cancelReason;

    ShowcaseLoadRequest(AdHttpClient httpClient, AdRequest request, InternalSize size, AdResponseParser parser) {
        this.httpClient = httpClient;
        this.request = request;
        this.size = size;
        this.parser = parser;
    }

    InternalResult<?> result() {
        AdResponse response = httpClient.fetch(request.adUnitId, size.width, size.height, size.type);
        if (response == null) {
            return new InternalFailureResult<>(InternalAdError.noAd(request.adUnitId));
        }
        return new InternalSuccessResult<>(parser.showcaseAd(response));
    }

    public void start() {
        InternalResult<?> result = result();
        StandInAds.answer(() -> {
            InternalShowcaseAdListener listener = callbacks.listener;
            if (cancelReason != null || listener == null) {
                return;
            }
            if (result instanceof InternalSuccessResult) {
                listener.onAdLoaded((InternalShowcaseAd) result.value);
            } else {
                listener.onAdFailedToLoad((InternalAdError) result.value);
            }
        });
    }

    public void cancel(CancelReason reason) {
        cancelReason = reason;
    }

    /** Where a showcase load's answer goes. */
    public static final class LoadCallbacks {
        public InternalShowcaseAdListener listener;
    }
}
