/*
 * Shows one sticky banner ad in a container and ties its loading to the host activity's lifecycle.
 * createAndShowBanner builds the banner once, then either observes the lifecycle, where onStart
 * performs the load, or marks itself started and loads at once. onStart also registers a
 * default-network callback and reloads when nothing has loaded or ten minutes have passed. onStop
 * and destroy cancel pending retries and drop that callback. A disabled_until time stored in the
 * ad_settings preferences blocks both creation and loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public final class YandexBannerController implements DefaultLifecycleObserver {

    public final LinearLayout container;
    public final Context context;
    public final Activity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BannerAdView bannerView = null;
    public boolean started;
    public boolean loadInProgress;
    public boolean wasLoaded;
    public long lastLoadTime;
    public int retryCount;
    public NetworkCallbackDispatcher networkCallback;

    public YandexBannerController(LinearLayout container, Context context) {
        this.container = container;
        this.context = context;
        // The context must be an Activity, or construction throws ClassCastException.
        this.activity = (Activity) context;
    }

    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel any pending post
     * of it.
     */
    public final Runnable retryRunnable = this::loadAd;

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        destroy();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        started = true;
        // Registration happens once per start; a failure is logged and leaves the field null, so
        // the next onStart tries again.
        if (networkCallback == null) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    networkCallback = new NetworkCallbackDispatcher(2, this);
                    cm.registerDefaultNetworkCallback(networkCallback);
                }
            } catch (Exception e) {
                Log.w("Yandex Ads", "registerNetworkCallback failed", e);
                networkCallback = null;
            }
        }
        // 600000 ms is ten minutes, measured on the elapsed-realtime clock so that wall-clock
        // changes do not affect it.
        if (!wasLoaded || (SystemClock.elapsedRealtime() - lastLoadTime) >= 600000L) {
            loadAd();
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        started = false;
        mainHandler.removeCallbacks(retryRunnable);
        unregisterNetworkCallback();
    }

    public final void createAndShowBanner() {
        SharedPreferences prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        // disabled_until is wall-clock epoch milliseconds; a missing key reads as 0, which leaves
        // ads enabled.
        long disabledUntil = prefs.getLong("disabled_until", 0L);
        if (System.currentTimeMillis() < disabledUntil) {
            container.setVisibility(View.GONE);
            return;
        }

        // An existing banner makes the rest a no-op, so repeated calls do not stack views.
        if (bannerView != null) return;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            int containerWidth = container.getWidth();
            // Before layout the container width is 0, so the screen width is used; 1080 px at
            // density 2.75 gives round(392.7) = 393 dp.
            if (containerWidth == 0) {
                containerWidth = dm.widthPixels;
            }
            int adWidthDp = Math.round(containerWidth / dm.density);

            BannerAdSize size = BannerAdSize.sticky(context, adWidthDp);

            BannerAdView view = new BannerAdView(context);
            view.setAdSize(size);
            container.addView(view);

            view.setBannerAdEventListener(new BannerLoadListener(this));
            bannerView = view;
        } catch (Exception e) {
            Log.w("Yandex Ads", "Failed to create banner", e);
            return;
        }

        // Adding the observer to an already-started lifecycle delivers onStart at once, and that
        // performs the load.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        } else {
            started = true;
            if (!wasLoaded || (SystemClock.elapsedRealtime() - lastLoadTime) >= 600000L) {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        // Each guard makes the call a silent no-op: no banner, not started, a load already
        // running, a finishing or destroyed activity, or ads disabled.
        if (bannerView == null || !started || loadInProgress) return;

        if (activity.isFinishing() || activity.isDestroyed()) return;

        SharedPreferences prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        long disabledUntil = prefs.getLong("disabled_until", 0L);
        if (System.currentTimeMillis() < disabledUntil) return;

        // Dropping a pending retry before loading keeps a queued retry from starting a second
        // request.
        mainHandler.removeCallbacks(retryRunnable);
        loadInProgress = true;
        AdRequest request = new AdRequest.Builder("YOUR_AD_UNIT_ID").build();
        bannerView.loadAd(request);
    }

    public final void unregisterNetworkCallback() {
        if (networkCallback == null) return;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception ignored) {
        }
        // The field is cleared even when unregistering fails, so a later start registers a fresh
        // callback.
        networkCallback = null;
    }

    public final void destroy() {
        started = false;
        mainHandler.removeCallbacks(retryRunnable);
        unregisterNetworkCallback();

        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(this);
        }

        if (bannerView != null) {
            try {
                container.removeView(bannerView);
                bannerView.destroy();
            } catch (Exception e) {
                Log.w("Yandex Ads", "Banner destroy failed", e);
            }
            // Nulling the view and resetting the flags lets createAndShowBanner build and load a
            // new banner afterwards.
            bannerView = null;
        }
        wasLoaded = false;
        loadInProgress = false;
    }
}
