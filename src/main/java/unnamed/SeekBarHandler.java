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
        ArchiveActivity a = (ArchiveActivity) target;
        RadioService s = ArchiveActivity.getService();
        // While scrubbing the time display previews the position the thumb points at.
        if (fromUser && a.isPlayingArchive() && s.getDurationMs() > 0) {
            a.updateTimeDisplay(a.getCurrentOffset()
                    + (int) (progress / 1000.0 * s.getDurationMs() / 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ((ArchiveActivity) target).scrubbing = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ArchiveActivity a = (ArchiveActivity) target;
        a.scrubbing = false;
        RadioService s = ArchiveActivity.getService();
        if (a.isPlayingArchive() && s.player != null && s.getDurationMs() > 0) {
            s.player.seekTo((long) (seekBar.getProgress() / 1000.0 * s.getDurationMs()));
            s.updateMediaSessionState();
        }
    }
}
