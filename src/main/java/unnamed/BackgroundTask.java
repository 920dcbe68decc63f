/*
 * Runs the service's and the archive screen's background work as one Runnable type. A worker kind
 * does the network work and posts a new BackgroundTask of a result kind to a handler, carrying url
 * and bitmap, so RadioService state is changed by the posted task rather than by the worker. The
 * session and generation numbers copied at creation let each result tell whether it is still
 * wanted.
 */
package unnamed;

import android.graphics.Bitmap;

import com.app.classsicradio.albumart.CallbackAlbumArt;
import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.albumart.RestAdapter;
import com.app.classsicradio.models.AlbumArt;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Background jobs. Kind 0 (RadioService's chain search, on the cached pool): probes the station
 * chain in order and hands the first URL that answers, or none, to the main thread (kind 2),
 * which plays it or shows the error state. Kind 1 (on the service's notifyExecutor): free-text
 * cover-art lookup of a stream title, applied on the main thread (kind 4) only if the track is
 * still the one it was looked up for. Kind 3: ArchiveActivity's day loader.
 */
public final class BackgroundTask implements Runnable {
    public final RadioService service;
    public final int kind;
    /**
     * Kinds 1 and 4: the service's generation when the lookup started, compared when the result
     * comes back.
     */
    public final int generation;
    public final String query;
    /**
     * Kinds 1 and 4: the track key the art was looked up for; kind 4 applies the art only if this
     * key still matches.
     */
    public final String metadataKey;
    public final String[] chain;
    /**
     * Kinds 0 and 2: the service's sessionId when the search started.
     */
    public final int session;
    public String url;
    public Bitmap bitmap;
    public ArchiveActivity activity;

    /** Kind 0: the chain search of the session that failed; currentUrl is the stream that failed. */
    public BackgroundTask(RadioService service, String[] chain, String currentUrl, int session) {
        this(service, 0, 0, null, null, chain, session);
        this.url = currentUrl;
    }

    /**
     * Kind 3: the archive screen's day loader (own thread). The day's data.json becomes the
     * screen's track list (DispatchTask case 0 on the screen's handler); a failure shows its
     * message with "tap to retry".
     */
    public BackgroundTask(ArchiveActivity activity, String day, int kind) {
        this(null, kind, 0, day, null, null, 0);
        this.activity = activity;
    }

    /** Kind 1: the free-text cover-art lookup. */
    public BackgroundTask(RadioService service, int generation, String query, String metadataKey, int kind) {
        this(service, kind, generation, query, metadataKey, null, 0);
    }

    /**
     * Shared by all the constructors; fields that a kind does not use are left null or 0.
     */
    private BackgroundTask(RadioService service, int kind, int generation, String query, String metadataKey,
            String[] chain, int session) {
        this.service = service;
        this.kind = kind;
        this.generation = generation;
        this.query = query;
        this.metadataKey = metadataKey;
        this.chain = chain;
        this.session = session;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String found = null;
                for (String candidate : chain) {
                    // Checked before each probe, so a newer session or a stop ends the search. The
                    // result is posted even then, with no URL, and kind 2 drops it.
                    if (session != service.sessionId || !service.playRequested) break;
                    if (RadioService.isUrlReachable(candidate)) {
                        found = candidate;
                        break;
                    }
                }
                BackgroundTask result = new BackgroundTask(service, 2, 0, null, null, chain, session);
                result.url = found;
                service.mainHandler.post(result);
                return;
            }
            case 1: {
                // Runs on a worker thread; any exception ends the lookup and the current art
                // stays.
                try {
                    CallbackAlbumArt body = RestAdapter.createAlbumArtAPI().getAlbumArt(query, "music", 10).execute().body();
                    if (body == null || body.results == null) return;
                    for (AlbumArt art : body.results) {
                        if (art == null || art.artworkUrl100 == null) continue;
                        // Only the first result with an artwork URL is used. Its size part,
                        // 100x100bb, is swapped for 1000x1000bb, and a null download ends the
                        // lookup without trying later results.
                        String imageUrl = art.artworkUrl100.replace("100x100bb", "1000x1000bb");
                        Bitmap downloaded = RadioService.downloadBitmap(imageUrl);
                        if (downloaded == null) return;
                        BackgroundTask apply = new BackgroundTask(service, 4, generation, query, metadataKey, null, 0);
                        apply.url = imageUrl;
                        apply.bitmap = downloaded;
                        service.uiHandler.post(apply);
                        return;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            case 2: {
                // Cleared before the checks, so even a stale result ends the loading state.
                service.loadingStarted = false;
                // A newer session, a stop or a switch to the archive since the search began makes
                // this result stale.
                if (session != service.sessionId || !service.playRequested || service.archiveMode) return;
                if (url == null) {
                    service.showNoInternetState();
                    return;
                }
                // The station index follows the URL, so retries and the footer use the new station.
                String[] current = service.fallbackUrls != null && service.fallbackUrls.length > 0 ? service.fallbackUrls
                        : "EU".equals(RadioService.regionCode) ? CountryCodes.euStations : CountryCodes.ruStations;
                int index = Arrays.asList(current).indexOf(url);
                // When the URL is not in the region's list, and that list did not come from
                // fallbackUrls, the other region's list is tried and becomes the region if it
                // holds the URL. E.g. region "EU" and a URL at index 2 of ruStations give
                // regionCode "RU" and stationIndex 2. A URL in neither list keeps stationIndex but
                // still plays.
                if (index < 0 && current != service.fallbackUrls) {
                    String other = "EU".equals(RadioService.regionCode) ? "RU" : "EU";
                    index = Arrays.asList("EU".equals(other) ? CountryCodes.euStations : CountryCodes.ruStations).indexOf(url);
                    if (index >= 0) RadioService.regionCode = other;
                }
                if (index >= 0) service.stationIndex = index;
                service.playStream(url);
                return;
            }
            case 3: {
                ArchiveActivity activity = this.activity;
                String day = query;
                ArrayList<ArchiveTrack> tracks;
                try {
                    tracks = ArchiveTrack.fetchDay(day);
                } catch (Exception e) {
                    int message;
                    // The error classes map to messages: 0 is no internet, 2 is an empty day, and
                    // anything else is a server error.
                    switch (StringsHelper.errorKind(ParcelWriter.classifyError(activity, e))) {
                        case 0:
                            message = R.string.net_error_no_internet;
                            break;
                        case 2:
                            message = R.string.net_empty;
                            break;
                        default:
                            message = R.string.net_error_server;
                    }
                    activity.handler.post(() -> {
                        // A failure for a day the screen has left is dropped, so it cannot
                        // overwrite the current day's text; tapping the text loads the same day
                        // again.
                        if (!day.equals(activity.currentDay)) return;
                        activity.loadingText.setText(activity.getString(message) + "\n"
                                + activity.getString(R.string.net_tap_to_retry));
                        activity.loadingText.setOnClickListener(v -> activity.loadDay(day));
                    });
                    return;
                }
                activity.handler.post(new DispatchTask(activity, day, tracks, 0));
                return;
            }
            default: {
                // Both must match: a newer generation or another track key means the art belongs
                // to an earlier track.
                if (generation == service.generation && metadataKey.equals(service.lastMetadataKey)) {
                    service.setTrackInfo(url, bitmap);
                }
            }
        }
    }
}
