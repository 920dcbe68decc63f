/*
 * Brings a day's track list into RadioService in two hops. Kind 1 fetches the list off the main
 * thread and posts a kind 2 copy carrying it to the service's main handler, where kind 2 writes
 * the service's archive fields. A failed fetch ends quietly and leaves the service as it was.
 */
package unnamed;

import com.app.classsicradio.services.RadioService;

import java.util.ArrayList;

/**
 * Kind 1 (own thread): loads the track list of an archive day that was started without one (from
 * a car head unit or an intent), from the day's data.json. Kind 2 (main thread): if the same day
 * and file still play, the list becomes the service's and the playing track is found by its
 * file and start time when no index was given.
 */
public final class ArchiveLoader implements Runnable {
    public final RadioService service;
    public final String day;
    public final String file;
    public final String time;
    public final int trackIndex;
    public final int kind;
    public ArrayList<ArchiveTrack> tracks;

    public ArchiveLoader(RadioService service, String day, String file, String time, int trackIndex, int kind) {
        this.service = service;
        this.day = day;
        this.file = file;
        this.time = time;
        this.trackIndex = trackIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ArrayList<ArchiveTrack> loaded;
            try {
                loaded = ArchiveTrack.fetchDay(day);
            } catch (Exception e) {
                return;
            }
            ArchiveLoader result = new ArchiveLoader(service, day, file, time, trackIndex, 2);
            result.tracks = loaded;
            service.mainHandler.post(result);
            return;
        }
        // The user may have moved on while the list loaded. A different day or file, or leaving
        // archive mode, drops the list, and an empty list keeps the old one.
        if (!service.archiveMode || !day.equals(service.archiveDay) || !file.equals(service.archiveFileName)
                || tracks.isEmpty()) {
            return;
        }
        service.archiveTracks.clear();
        service.archiveTracks.addAll(tracks);
        int index = trackIndex;
        // The loop stops at the first match. With trackIndex -1, file "a.mp3", time "11:00" and
        // tracks (a.mp3 10:00, a.mp3 11:00), it gives 1; with no time it gives 0; with no match
        // the index stays -1.
        for (int i = 0; index < 0 && i < tracks.size(); i++) {
            ArchiveTrack track = tracks.get(i);
            if (track.fileName.equals(file) && (time == null || time.isEmpty() || time.equals(track.time))) {
                index = i;
            }
        }
        service.archiveTrackIndex = index;
        service.updateMediaSessionState();
        service.updateMediaSessionMetadata(null);
    }
}
