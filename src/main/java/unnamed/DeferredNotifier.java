/*
 * Runs one of two deferred actions, chosen by kind, on a target object.
 */
package unnamed;

import com.app.classsicradio.congrats.CongratulationActivity;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.Locale;

/**
 * Posted tasks, one kind each; target is what it acts on. Kind 4: the greeting screen's recording
 * timer, which shows the elapsed mm:ss and ticks again every second until stopRecording removes
 * it. Kind 25: target is a TaskListenerDispatcher of kind 1 whose listener is told that its task
 * was canceled.
 */
public final class DeferredNotifier implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredNotifier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                CongratulationActivity activity = (CongratulationActivity) target;
                // Elapsed whole seconds since recording began; for example, 125 s prints as 02:05.
                long elapsed = (System.currentTimeMillis() - activity.recordStartTime) / 1000;
                activity.timerText.setText(String.format(Locale.US, "%02d:%02d", elapsed / 60, elapsed % 60));
                // Reposting itself keeps the timer ticking each second; it stops only when this
                // callback is removed from the handler.
                activity.uiHandler.postDelayed(this, 1000);
                return;
            }
            case 25:
                ((OnCanceledListener) ((TaskListenerDispatcher) target).listener).onCanceled();
                return;
            // Other kinds do nothing.
            default:
        }
    }
}
