/*
 * Listener for the archive seek bar. The scrubbing flag is set while the thumb is held, so the
 * progress loop leaves the bar alone. During the drag, the time display previews the position
 * under the thumb. On release, the player seeks to progress/1000 of the file's duration and the
 * media session is refreshed.
 */
package unnamed;

import android.widget.SeekBar;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.services.RadioService;

/**
 * Kind 0: the archive seek bar (0..1000 of the playing file). While the thumb is held the
 * progress loop leaves the bar alone; on release the player seeks to the chosen fraction.
 */
public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    private final int kind;
    private final Object target;

    public SeekBarHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ArchiveActivity activity = (ArchiveActivity) target;
        RadioService service = ArchiveActivity.getService();
        // While scrubbing the time display previews the position the thumb points at.
        if (fromUser && activity.isPlayingArchive() && service.getDurationMs() > 0) {
            // Example: progress 250 with a duration of 3,600,000 ms adds 250/1000 × 3,600,000 /
            // 1000 = 900 s to the current offset.
            activity.updateTimeDisplay(activity.getCurrentOffset()
                    + (int) (progress / 1000.0 * service.getDurationMs() / 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ((ArchiveActivity) target).scrubbing = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ArchiveActivity activity = (ArchiveActivity) target;
        // Cleared before the seek, so normal updates resume whether or not a seek happens.
        activity.scrubbing = false;
        RadioService service = ArchiveActivity.getService();
        if (activity.isPlayingArchive() && service.player != null && service.getDurationMs() > 0) {
            // Example: progress 500 with a duration of 7,200,000 ms seeks to 3,600,000 ms, the
            // middle of the file.
            service.player.seekTo((long) (seekBar.getProgress() / 1000.0 * service.getDurationMs()));
            service.updateMediaSessionState();
        }
    }
}
