/*
 * Maps each archive bar button to one action on ArchiveActivity. The seek buttons shift playback
 * by a number of seconds, and the play and track buttons act on the screen's track list and its
 * playingIndex through playTrack.
 */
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
        // Any kind outside 1 to 6, not only 0, falls through to next track; with playingIndex -1
        // that plays index 0 when the list is not empty.
        switch (kind) {
            case 1:
                activity.seekBy(-3600);
                return;
            case 2:
                activity.seekBy(-60);
                return;
            case 3:
                activity.seekBy(60);
                return;
            case 4:
                activity.seekBy(3600);
                return;
            case 5: {
                RadioService service = ArchiveActivity.getService();
                // While an archive plays, this toggles the service, and the icon follows the
                // service's state after the toggle. Otherwise it starts the playing track, or the
                // first track when playingIndex is -1.
                if (activity.isPlayingArchive()) {
                    if (service.isPlayingNow()) service.pausePlayback();
                    else service.resumePlayback();
                    activity.updatePlayIcon(service.isPlayingNow());
                } else if (!activity.tracks.isEmpty()) {
                    activity.playTrack(activity.tracks.get(Math.max(activity.playingIndex, 0)), -1);
                }
                return;
            }
            case 6:
                // The upper bound keeps get(playingIndex - 1) inside the list; at index 0 there is
                // no previous track.
                if (activity.playingIndex > 0 && activity.playingIndex <= activity.tracks.size()) {
                    activity.playTrack(activity.tracks.get(activity.playingIndex - 1), -1);
                }
                return;
            default:
                if (activity.playingIndex + 1 < activity.tracks.size()) {
                    activity.playTrack(activity.tracks.get(activity.playingIndex + 1), -1);
                }
        }
    }
}
