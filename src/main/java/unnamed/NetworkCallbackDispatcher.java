/*
 * Drops its kind argument. It posts the reload check to the controller's mainHandler, so wasLoaded
 * and lastLoadTime are read on the main thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;

/**
 * The banner's default-network callback (kind 2, the only kind the code makes). When a network
 * comes up it reloads, on the main thread, a banner that has no ad yet or whose ad is older than
 * the reload interval; loadAd itself skips a stopped, destroyed or loading banner.
 */
public final class NetworkCallbackDispatcher extends ConnectivityManager.NetworkCallback {
    public final YandexBannerController controller;

    public NetworkCallbackDispatcher(int kind, YandexBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAvailable(Network network) {
        controller.mainHandler.post(() -> {
            // 600000 ms is ten minutes. A banner that loaded an ad 9 minutes ago is left alone,
            // while one loaded 11 minutes ago, or never, is reloaded. elapsedRealtime keeps
            // counting through sleep and ignores wall-clock changes.
            if (!controller.wasLoaded || (SystemClock.elapsedRealtime() - controller.lastLoadTime) >= 600000L) {
                controller.loadAd();
            }
        });
    }
}
