package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the showcase ad a showcase load delivers. */
public final class InternalShowcaseAd extends DefaultInternalAd {
    public InternalShowcaseAd(ViewAdManager viewManager, AdBinder binder, AdContent content, AdInfo adInfo) {
        super(viewManager, binder, content, adInfo);
    }
}
