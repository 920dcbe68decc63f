/*
 * CountDownTimer that keeps the sleep-timer dialog's message showing the remaining time, and
 * dismisses the dialog when the countdown ends.
 */
package unnamed;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;

import java.util.Locale;

/** The running sleep timer's dialog: the time left, counted down each second. */
public final class SleepTimerCountdown extends CountDownTimer {
    public final MainActivity activity;

    public SleepTimerCountdown(MainActivity activity, long millisLeft) {
        // A negative remainder is clamped to 0, so the timer finishes at once instead of counting
        // a negative span.
        super(Math.max(0L, millisLeft), 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AlertDialog dialog = activity.timerDialog;
        // When the dialog is closed the tick is skipped, but the timer keeps running.
        if (dialog == null || !dialog.isShowing()) return;
        long seconds = millisUntilFinished / 1000L;
        // Example: 3,725,000 ms gives 3725 s, shown as 01:02:05. Hours are not wrapped, so 100 h
        // shows as 100:00:00.
        String left = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        dialog.setMessage(activity.getString(R.string.timer_will_stop) + " " + left);
    }

    @Override
    public void onFinish() {
        AlertDialog dialog = activity.timerDialog;
        // Only a dialog that is still showing is dismissed. A closed or null dialog is left alone.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
