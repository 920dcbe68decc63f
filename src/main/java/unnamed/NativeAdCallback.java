/*
 * Receives both outcomes of a native ad request and writes one debug log line for each. Neither
 * the NativeAd nor the AdRequestError argument is read, and neither callback uses kind or
 * activity.
 */
package unnamed;

import android.util.Log;

import com.app.classsicradio.archive.ArchiveActivity;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;

/**
 * Kind 7: the archive screen's native ad load. The screen has no view to bind a native ad into,
 * so the answer is only logged.
 */
public final class NativeAdCallback implements NativeAdLoadListener {
    public final int kind;
    public final ArchiveActivity activity;

    public NativeAdCallback(int kind, ArchiveActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        // No reference to the loaded ad is stored, so nothing keeps or shows it after this call.
        Log.d("ArchiveActivity", "Native ad loaded");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        Log.d("ArchiveActivity", "Native ad failed to load");
    }
}
