/*
 * Self-rescheduling Runnable that keeps playback info current, with two loops chosen by kind. Kind
 * 0 reposts itself on uiHandler every 15 s. When yandexSource is set, it starts at most one
 * background RadioTask at a time, using cancelFlag as the in-flight marker. Kind 1 reposts itself
 * on archiveHandler every second. It maps the player's position in the current archive file to an
 * entry of archiveTracks. When that entry changes, it rewrites the service's title fields, media
 * session metadata, notification and album art. Either loop ends by returning without reposting
 * once its mode no longer holds.
 */
package unnamed;

import androidx.media3.common.Player;

import com.app.classsicradio.services.RadioService;
import com.app.mer.R;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * RadioService's tickers. Kind 0 (live, every 15 s while progressScheduled): on the Yandex
 * source, which sends no stream titles, asks for the recently played track (RadioTask 2, one
 * request at a time through cancelFlag). Kind 1 (archive, every second): follows which track of
 * the day's list plays within the current file and updates the titles, session and notification
 * when it changes.
 */
public final class ProgressTask implements Runnable {
    public final RadioService service;
    public final int kind;

    public ProgressTask(RadioService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Returning here skips the postDelayed below, so the live loop stops for good until it
            // is posted again.
            if (!service.progressScheduled || service.archiveMode) return;
            // compareAndSet claims the single request slot. If the flag is already true, a request
            // is still out and this tick sends nothing.
            if (service.yandexSource && service.cancelFlag.compareAndSet(false, true)) {
                try {
                    service.cachedExecutor.execute(new RadioTask(service, 2));
                } catch (RejectedExecutionException e) {
                    // The task never ran, so the slot is released and the next tick can try again.
                    service.cancelFlag.set(false);
                }
            }
            service.uiHandler.postDelayed(this, 15000);
            return;
        }
        // Returning without reposting ends the archive loop when archive mode is off.
        if (!service.archiveMode) return;
        Player player = service.player;
        ArrayList<ArchiveTrack> tracks = service.archiveTracks;
        if (player != null && !tracks.isEmpty()) {
            // Truncates to whole seconds, so offsets are compared at one-second resolution.
            long positionSec = player.getCurrentPosition() / 1000;
            int current = -1;
            for (int i = 0; i < tracks.size(); i++) {
                ArchiveTrack track = tracks.get(i);
                if (!track.fileName.equals(service.archiveFileName)) continue;
                // The track's offset in the file, wrapped into ±12 h as in getArchiveTimes.
                int offset = track.startSeconds() - service.archiveStartSeconds;
                // Example: the file starts at 85800 s (23:50) and the track at 600 s (00:10). The
                // raw offset is -85200, and adding 86400 gives 1200, which is 20 minutes into the
                // file.
                if (offset > 43200) offset -= 86400;
                if (offset < -43200) offset += 86400;
                // Keeps the last track in list order whose offset has been reached. With offsets
                // 0, 300 and 900 at position 400, the track at 300 wins.
                if (offset <= positionSec) current = i;
            }
            // Only a change of track rewrites the metadata, so the once-a-second tick does not
            // rebuild the notification each time.
            if (current >= 0 && current != service.archiveTrackIndex) {
                service.archiveTrackIndex = current;
                String title = tracks.get(current).title;
                String cleaned = RadioService.stripBracketedText(title != null ? title.trim() : "");
                String[] split = TrackParser.split(cleaned);
                // When the split finds no artist, the whole cleaned title serves as both artist
                // and song.
                String artist = split[0].isEmpty() ? cleaned : split[0];
                String song = split[0].isEmpty() ? cleaned : split[1];
                service.artistName = artist.isEmpty() ? service.getString(R.string.app_name) : artist;
                service.songTitle = !song.isEmpty() ? song : cleaned;
                service.rawTrackInfo = title != null ? title.trim() : "";
                // The key is "artist|song", built from the values before the app-name fallback is
                // applied.
                service.lastMetadataKey = StringsHelper.join(artist, "|", song);
                service.updateMediaSessionMetadata(null);
                service.updateArchiveNotification();
                // Album art is looked up only when a song part exists.
                if (!song.isEmpty()) {
                    service.loadAlbumArt(artist, song);
                }
            }
            // Runs on every tick, even when the track is unchanged, so the session's position
            // stays current.
            service.updateMediaSessionState();
        }
        // Reposts even when the player is null or the list is empty, so the loop keeps polling
        // until archive mode ends.
        service.archiveHandler.postDelayed(this, 1000);
    }
}
