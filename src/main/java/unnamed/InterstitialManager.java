/*
 * A process-wide holder that loads and shows one Yandex interstitial ad at a time. The in-memory
 * fields ad, loading and showing keep loads and shows from overlapping. loadAd starts a request
 * only when no ad is held, loading or showing, no failure happened in the last minute, and the
 * disabled_until time in the ad_settings preferences has passed. showAd shows the held ad only
 * when every gate passes, handing a listener the manager, the ad and the callback. Otherwise it
 * falls back to loadAd and then runs the callback at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.Log;

import com.app.classsicradio.services.RadioService;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public final class InterstitialManager {
    public static InterstitialManager instance;
    public InterstitialAd ad;
    public final Context context;
    public long failedAt;
    public boolean loading;
    public InterstitialAdLoader loader;
    public long nextAllowedAt;
    public boolean showing;
    public long shownAt;

    public InterstitialManager(Context context) {
        this.context = context;
    }

    /**
     * Both the method and the inner block lock the same class monitor. Only the application
     * context is kept, so the singleton does not hold on to the activity or context it was first
     * called with.
     */
    public static synchronized InterstitialManager getInstance(Context context) {
        InterstitialManager interstitialManager;
        synchronized (InterstitialManager.class) {
            if (instance == null) {
                instance = new InterstitialManager(context.getApplicationContext());
            }
            interstitialManager = instance;
        }
        return interstitialManager;
    }

    public final void loadAd() {
        if (this.ad != null || this.loading || this.showing) {
            return;
        }
        // A failedAt of 0 means no failure has been recorded. Otherwise loads are held back for 60
        // seconds of elapsed realtime, which is not affected by wall-clock changes.
        if (this.failedAt != 0 && SystemClock.elapsedRealtime() - this.failedAt < 60000) {
            return;
        }
        // disabled_until is a wall-clock time in milliseconds. A missing key reads as 0, which
        // never blocks a load.
        if (System.currentTimeMillis() < this.context.getSharedPreferences("ad_settings", 0).getLong("disabled_until", 0L)) {
            return;
        }
        try {
            if (this.loader == null) {
                this.loader = new InterstitialAdLoader(this.context);
            }
            // Set before the request is sent, so another call cannot start a second load while
            // this one is pending.
            this.loading = true;
            this.loader.loadAd(new AdRequest.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build(), new ViewHolderContainer(18, this));
        } catch (Exception e) {
            this.loading = false;
            this.failedAt = SystemClock.elapsedRealtime();
            Log.w("Yandex Interstitial", "Interstitial load error", e);
        }
    }

    public final void showAd(Activity activity, Runnable runnable) {
        if (SystemClock.elapsedRealtime() >= this.nextAllowedAt) {
            // A showing flag that has stayed set for more than 10 minutes is cleared here, so it
            // cannot block ads for ever.
            if (this.showing && SystemClock.elapsedRealtime() - this.shownAt > 600000) {
                this.showing = false;
            }
            if (this.ad != null && !this.showing && !activity.isFinishing() && !activity.isDestroyed()) {
                int uiModeType = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
                // No ads in car or television UI modes, nor on automotive devices
                if (uiModeType != Configuration.UI_MODE_TYPE_CAR && uiModeType != Configuration.UI_MODE_TYPE_TELEVISION && !activity.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    if (System.currentTimeMillis() >= this.context.getSharedPreferences("ad_settings", 0).getLong("disabled_until", 0L)) {
                        boolean playing = false;
                        try {
                            // Ads are skipped while the radio service reports that it is playing.
                            // An exception while asking counts as not playing.
                            RadioService radioService = RadioServiceHolder.service;
                            if (radioService != null && radioService.isPlayerPlaying()) {
                                playing = true;
                            }
                        } catch (Exception unused) {
                        }
                        if (!playing) {
                            long lastShown = this.context.getSharedPreferences("ad_settings", 0).getLong("interstitial_last_shown", 0L);
                            long currentTimeMillis = System.currentTimeMillis();
                            // At least 4 minutes must pass since the stored last-shown time. A
                            // stored time in the future, for example after the clock was set back,
                            // also allows a show instead of blocking until that time.
                            if (lastShown > currentTimeMillis || currentTimeMillis - lastShown >= 240000) {
                                InterstitialAd interstitialAd = this.ad;
                                // The ad is cleared before it is shown, so one loaded ad is shown
                                // at most once.
                                this.ad = null;
                                this.showing = true;
                                this.shownAt = SystemClock.elapsedRealtime();
                                interstitialAd.setAdEventListener(new InterstitialAdEventListener(this, interstitialAd, runnable));
                                try {
                                    interstitialAd.show(activity);
                                } catch (Exception e) {
                                    Log.w("Yandex Interstitial", "Interstitial show error", e);
                                    this.showing = false;
                                    interstitialAd.setAdEventListener(null);
                                    if (runnable != null) {
                                        runnable.run();
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Every path that does not show an ad ends here: it tries to load an ad for a later call
        // and then runs the callback straight away.
        loadAd();
        if (runnable != null) {
            runnable.run();
        }
    }
}
