package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a loaded showcase ad: its shared view state, its binder, its content and its info. */
public class DefaultInternalAd implements InternalAd {
    public final ViewAdManager viewManager;
    public final AdBinder binder;
    public final AdContent content;
    public final AdInfo adInfo;

    public DefaultInternalAd(ViewAdManager viewManager, AdBinder binder, AdContent content, AdInfo adInfo) {
        this.viewManager = viewManager;
        this.binder = binder;
        this.content = content;
        this.adInfo = adInfo;
    }
}
