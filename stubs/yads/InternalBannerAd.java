package yads;

import android.view.View;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a loaded TV banner, with the view it is bound in (if any) and its listener. */
public final class InternalBannerAd implements InternalAd {
    public final AdManager adManager;
    public final BannerViewBinder viewBinder;
    public final Object adData;
    public final InternalAdInfo adInfo;
    public View boundView;
    public InternalAdEventListener listener;

    public InternalBannerAd(AdManager adManager, BannerViewBinder viewBinder, Object adData, InternalAdInfo adInfo) {
        this.adManager = adManager;
        this.viewBinder = viewBinder;
        this.adData = adData;
        this.adInfo = adInfo;
    }
}
