/*
 * Lets the archive screen post its tasks as one runnable type, with the kind fixed at construction
 * choosing the task.
 */
package unnamed;

import com.app.classsicradio.archive.ArchiveActivity;

/**
 * Archive screen tasks: 0 closes the screen (after the interstitial), 1 is the progress tick,
 * 3 hands the player bar back to auto-follow once a chosen track has had time to start.
 */
public final class ArchiveRunnable implements Runnable {
    private final ArchiveActivity activity;
    private final int kind;

    public ArchiveRunnable(ArchiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.updateProgress();
                return;
            // Any kind other than 0 and 1 lands here, not only 3. Clearing manuallySelected lets
            // the bar follow playback again.
            default:
                activity.manuallySelected = false;
        }
    }
}
