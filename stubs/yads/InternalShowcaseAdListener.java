package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the answer to a showcase load. */
public interface InternalShowcaseAdListener {
    void onAdLoaded(InternalShowcaseAd ad);

    void onAdFailedToLoad(InternalAdError error);
}
