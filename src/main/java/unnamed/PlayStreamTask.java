/*
 * The same class serves both phases. Kind 4 does the probe off the main thread, then posts a copy
 * of itself that carries the captured session. Any kind other than 4 or 5 takes the else branch
 * and moves on to the next station.
 */
package unnamed;

import com.app.classsicradio.services.RadioService;

/**
 * A live start of RadioService.playStream. Kind 4 runs on its own thread and probes the URL; the
 * answer comes back to the main thread as kind 5 (reachable: start the player) or kind 6 (move
 * down the station chain). Either is dropped when a newer start, a pause or a stop has bumped the
 * service's sessionId, or when archive playback took over.
 */
public final class PlayStreamTask implements Runnable {
    public final RadioService service;
    public final String url;
    public final int session;
    public final int kind;

    public PlayStreamTask(RadioService service, String url, int session, int kind) {
        this.service = service;
        this.url = url;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            boolean reachable = service.probeStream(url);
            service.mainHandler.post(new PlayStreamTask(service, url, session, reachable ? 5 : 6));
            return;
        }
        // Compares the session captured when the probe started with the current one. A probe
        // started in session 3 whose answer arrives after a new start moved sessionId to 4 is
        // dropped.
        if (session != service.sessionId || !service.playRequested || service.archiveMode) return;
        if (kind == 5) {
            // The next READY shows the "connected" status line.
            service.connectingPending = true;
            service.startPlayback(url);
        } else {
            service.skipToNextStation();
        }
    }
}
