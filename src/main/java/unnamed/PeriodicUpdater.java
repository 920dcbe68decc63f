/*
 * A main-thread Runnable that reschedules itself. Each run hands work to the service's
 * cachedExecutor, then posts itself again after INTERVAL_MS. The running flag is the only stop
 * switch, and nothing in this class sets it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.app.classsicradio.services.RadioService;

import java.util.concurrent.RejectedExecutionException;

/**
 * RadioService's periodic updater, started in onCreate and stopped with the service. Each tick
 * (every minute) fetches the schedule for the footer (DispatchRunnable2 case 24, one fetch at a
 * time through the service's loadingFlag) and the stream list (DispatchRunnable2 case 19).
 * {@link #scheduleText} is the last schedule fetched, for the footer.
 */
public final class PeriodicUpdater implements Runnable {
    public static final long INTERVAL_MS = 60000;

    public final RadioService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same object as this, so removing tick from the handler cancels the post that run makes.
     */
    public final Runnable tick = this;
    public boolean running;
    public String scheduleText;

    public PeriodicUpdater(RadioService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Checked first so that a tick already queued when running turns false does nothing and
        // posts nothing more, which ends the loop.
        if (!running) return;
        try {
            // compareAndSet claims the flag only while no schedule fetch holds it, so a slow fetch
            // that spans several ticks is not started twice. The stream-list fetch below has no
            // such guard and starts on every tick.
            if (service.loadingFlag.compareAndSet(false, true)) {
                service.cachedExecutor.execute(new DispatchRunnable2(24, this));
            }
            service.cachedExecutor.execute(new DispatchRunnable2(19, new NotifyResultHandler(service)));
        } catch (RejectedExecutionException e) {
            service.loadingFlag.set(false);
            return;
        }
        handler.postDelayed(this, INTERVAL_MS);
    }
}
