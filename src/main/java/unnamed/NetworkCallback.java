/*
 * A volatile lost flag links the two connectivity callbacks, which may run on different threads.
 * onLost posts this object itself to the main handler, where run refreshes the status line.
 * onAvailable acts only after a loss: it clears the flag and posts the service's retry task.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.app.classsicradio.services.RadioService;

/**
 * Kind 0: RadioService's default-network callback. When the network is lost the status line
 * says so; when a network comes back after a loss the live stream is started again (through the
 * service's retry task, which only replays while playback is wanted and not playing). The
 * callbacks arrive off the main thread, so both go through the service's main handler.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback implements Runnable {
    public final int kind;
    public final Object target;
    public volatile boolean lost;

    public NetworkCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        // Without an earlier onLost this returns at once, so the first onAvailable after
        // registration never restarts playback.
        if (!lost) return;
        lost = false;
        RadioService service = (RadioService) target;
        // Removing any queued retry before posting leaves exactly one pending copy. Resetting
        // retryCount to 0 makes the fresh attempt start its count from zero rather than carry on
        // from earlier failures.
        service.mainHandler.removeCallbacks(service.retryRunnable);
        service.retryCount = 0;
        service.mainHandler.post(service.retryRunnable);
    }

    @Override
    public void onLost(Network network) {
        // The flag is written before posting so that a later onAvailable on another thread sees
        // it; volatile makes that cross-thread read reliable.
        lost = true;
        ((RadioService) target).mainHandler.post(this);
    }

    @Override
    public void run() {
        ((RadioService) target).showConnectionStatus();
    }
}
