package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the answer to a TV banner load. */
public interface InternalBannerAdListener {
    void onAdLoaded(InternalBannerAd ad);

    void onAdFailedToLoad(InternalAdError error);
}
