/*
 * Media session callback that turns transport commands into calls on RadioService. Play requests
 * are routed through onStartCommand with a ".ACTION_PLAY" intent, which is where live and archive
 * playback are chosen. An "archive_track/" media id adds the day, file, title and optional time as
 * extras. Pause and stop call the service directly. Seek adds the position to the current track's
 * start within the archive file. Skip moves one entry through archiveTracks and is ignored outside
 * archive mode or past either end.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import com.app.classsicradio.services.RadioService;

/**
 * The shared media session's callback while RadioService runs (media buttons, lock screen, car
 * head units). Play and play-from-id go through the service's own start command, so they switch
 * between live and archive as an intent would; in archive mode skip moves to the neighbouring
 * track and seek is relative to the current track.
 */
public final class SessionCallback extends MediaSessionCompat.Callback {
    public final RadioService service;

    public SessionCallback(RadioService service) {
        this.service = service;
    }

    @Override
    public void onPlay() {
        // onStartCommand is called directly, without going through startService, so the intent is
        // handled at once on the calling thread.
        service.onStartCommand(new Intent(".ACTION_PLAY"), 0, 0);
    }

    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
        // The search query is not read. Any voice search just starts playback.
        onPlay();
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        Intent intent = new Intent(".ACTION_PLAY");
        if (mediaId != null && mediaId.startsWith("archive_track/")) {
            // substring(14) drops the 14-character "archive_track/" prefix. The limit of 4 keeps
            // any further '|' inside the fourth part. Example: "d|f.mp3|Title|t" gives day d, file
            // f.mp3, title Title and time t.
            String[] parts = mediaId.substring(14).split("\\|", 4);
            // Ids with fewer than three parts carry no archive extras and start a plain play.
            if (parts.length >= 3) {
                intent.putExtra("com.app.classsicradio.extra.ARCHIVE_DAY", parts[0]);
                intent.putExtra("com.app.classsicradio.extra.ARCHIVE_FILE", parts[1]);
                intent.putExtra("com.app.classsicradio.extra.ARCHIVE_TITLE", parts[2]);
                if (parts.length >= 4) {
                    intent.putExtra("com.app.classsicradio.extra.ARCHIVE_TIME", parts[3]);
                }
            }
        } else if (service.archiveMode) {
            // A live id while the archive plays switches to live.
            intent.putExtra("com.app.classsicradio.extra.STREAM_URL", service.getCurrentStationUrl());
        }
        service.onStartCommand(intent, 0, 0);
    }

    @Override
    public void onPause() {
        service.pausePlayback();
    }

    @Override
    public void onStop() {
        service.stopPlayback();
    }

    @Override
    public void onSeekTo(long position) {
        long[] times = service.getArchiveTimes();
        // Only an archive track yields times. Outside archive mode, or with no player, the seek is
        // ignored.
        if (times == null || service.player == null) return;
        // The position is relative to the track. Example: with times[0] at 600000 ms, seeking to
        // 30000 goes to 630000 ms in the file.
        service.player.seekTo(times[0] + position);
        service.updateMediaSessionState();
    }

    @Override
    public void onSkipToNext() {
        skipTo(service.archiveTrackIndex + 1);
    }

    @Override
    public void onSkipToPrevious() {
        skipTo(service.archiveTrackIndex - 1);
    }

    private void skipTo(int index) {
        // Bounds are checked here, so skipping past the first or last track does nothing.
        if (!service.archiveMode || index < 0 || index >= service.archiveTracks.size()) return;
        ArchiveTrack track = service.archiveTracks.get(index);
        service.playArchiveTrack(service.archiveDay, track.fileName, track.title, track.time,
                service.archiveTracks, index, -1);
    }
}
