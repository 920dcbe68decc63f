/*
 * Starts the countdown only once the dialog is shown, not when it is built. Every showing of the
 * dialog calls start again.
 */
package unnamed;

import android.content.DialogInterface;

/** Starts the countdown when the running timer's dialog shows. */
public final class TimerShowListener implements DialogInterface.OnShowListener {
    public final SleepTimerCountdown countdown;

    public TimerShowListener(SleepTimerCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        countdown.start();
    }
}
