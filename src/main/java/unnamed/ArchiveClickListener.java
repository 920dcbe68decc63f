package unnamed;

import android.view.View;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.services.RadioService;

/**
 * The archive player bar's buttons, one kind each: 1/4 one hour back/forward, 2/3 one minute
 * back/forward, 5 play/pause, 6 previous track, 0 next track.
 */
public final class ArchiveClickListener implements View.OnClickListener {
    private final ArchiveActivity activity;
    private final int kind;

    public ArchiveClickListener(ArchiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ArchiveActivity a = activity;
        switch (kind) {
            case 1:
                a.seekBy(-3600);
                return;
            case 2:
                a.seekBy(-60);
                return;
            case 3:
                a.seekBy(60);
                return;
            case 4:
                a.seekBy(3600);
                return;
            case 5: {
                RadioService s = ArchiveActivity.getService();
                if (a.isPlayingArchive()) {
                    if (s.isPlayingNow()) s.pausePlayback();
                    else s.resumePlayback();
                    a.updatePlayIcon(s.isPlayingNow());
                } else if (!a.tracks.isEmpty()) {
                    a.playTrack(a.tracks.get(Math.max(a.playingIndex, 0)), -1);
                }
                return;
            }
            case 6:
                if (a.playingIndex > 0 && a.playingIndex <= a.tracks.size()) {
                    a.playTrack(a.tracks.get(a.playingIndex - 1), -1);
                }
                return;
            default:
                if (a.playingIndex + 1 < a.tracks.size()) {
                    a.playTrack(a.tracks.get(a.playingIndex + 1), -1);
                }
        }
    }
}
