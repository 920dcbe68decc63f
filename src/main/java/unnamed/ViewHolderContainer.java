/*
 * One class plays several roles by kind, but only the ad-load callbacks have code here. Both
 * callbacks cast owner to InterstitialManager, so owner must be that manager when the class is
 * used as a load listener.
 */
package unnamed;

import android.os.SystemClock;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

/**
 * A merged holder: kind 27 holds a side sheet behaviour for DispatchRunnable2 case 27; data holds
 * the RecyclerView.ViewHolder whose item DrawableAnimationUpdater redraws; kind 18 is the
 * InterstitialManager's load listener, which keeps a loaded ad or notes when a load failed.
 */
public final class ViewHolderContainer implements InterstitialAdLoadListener {
    public final int kind;
    public final Object owner;
    public Object data;

    public ViewHolderContainer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialManager manager = (InterstitialManager) owner;
        manager.ad = ad;
        manager.loading = false;
        // Setting the failure time to zero clears any earlier failure once an ad loads.
        manager.failedAt = 0;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        InterstitialManager manager = (InterstitialManager) owner;
        manager.loading = false;
        // elapsedRealtime counts from boot and does not jump when the wall clock changes, so later
        // time since this failure is measured steadily.
        manager.failedAt = SystemClock.elapsedRealtime();
    }
}
