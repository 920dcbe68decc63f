/*
 * The same runnable runs twice. The first run, on a background thread, records whether the URL
 * answers and posts itself to the main handler. The second run decides whether to play. The
 * checked and reachable fields carry the result between the two runs.
 */
package unnamed;

import com.app.classsicradio.services.RadioService;

/**
 * Starts an archive file for RadioService.playArchiveTrack: first on its own thread it checks
 * that the file answers, then on the main thread it starts the player, unless another file or
 * live playback took over meanwhile, and sets the seek applied at the first READY: seekSec when
 * it is 0 or more, else the track's start within the file.
 */
public final class StreamStarter implements Runnable {
    public final RadioService service;
    public final String url;
    public final int seekSec;
    public final int trackSecOfDay;
    public final int fileStartSec;
    public boolean checked;
    public boolean reachable;

    public StreamStarter(RadioService service, String url, int seekSec, int trackSecOfDay, int fileStartSec) {
        this.service = service;
        this.url = url;
        this.seekSec = seekSec;
        this.trackSecOfDay = trackSecOfDay;
        this.fileStartSec = fileStartSec;
    }

    @Override
    public void run() {
        if (!checked) {
            reachable = RadioService.isUrlReachable(url);
            checked = true;
            service.mainHandler.post(this);
            return;
        }
        // The URL is rebuilt from the service's current archive day and file name. If archive mode
        // ended or another file was chosen during the check, this start is dropped.
        if (!service.archiveMode
                || !url.equals("https://radio-one.example/" + service.archiveDay + "/" + service.archiveFileName)) {
            return;
        }
        if (!reachable) {
            service.showNoInternetState();
            return;
        }
        service.startPlayback(url);
        // After startPlayback: releasing the old player resets pendingSeekMs.
        if (seekSec >= 0) {
            service.pendingSeekMs = seekSec * 1000L;
        } else if (trackSecOfDay >= 0) {
            // This wraps across midnight. Example: a track at 600 s of the day in a file starting
            // at 85800 s gives (600−85800+86400)%86400 = 1200 s, so pendingSeekMs is 1,200,000.
            service.pendingSeekMs = ((trackSecOfDay - fileStartSec + 86400) % 86400) * 1000L;
        }
    }
}
