package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandInAds;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): a banner's view. It stays empty; each load answers its listener as {@link StandInAds}
 * says, and a destroyed view answers no more.
 */
public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public BannerAdSize getAdSize() {
        return adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * No request goes out here, unlike the SDK's view, which fetches an ad over the network;
     * StandInAds answers, as set when loadAd was called.
     */
    public void loadAd(AdRequest request) {
        boolean blank = StandInAds.blankAds();
        StandInAds.answer(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (blank) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequestError.noFill(request.getAdUnitId()));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
