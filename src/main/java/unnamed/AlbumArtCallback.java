/*
 * Handles the result of an album-art search for the radio service. Each callback drops its result
 * unless its requestId still equals service.generation and its query still equals
 * service.lastMetadataKey. On a response it picks one search result and queues a CallbackTask
 * (kind 4) for a larger image URL. With no match, or on a failure that was not a cancellation, it
 * queues the BackgroundTask kind 1 fallback instead. Every task goes to service.notifyExecutor,
 * and a RejectedExecutionException from that submission is caught with nothing else done.
 */
package unnamed;

import com.app.classsicradio.albumart.ArtMatcher;
import com.app.classsicradio.albumart.CallbackAlbumArt;
import com.app.classsicradio.models.AlbumArt;
import com.app.classsicradio.services.RadioService;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AlbumArtCallback implements Callback {
    public final RadioService service;
    public final int requestId;
    public final String query;
    public final String artist;
    public final String title;
    public final String url;

    public AlbumArtCallback(RadioService service, int requestId, String query, String artist, String title, String url) {
        this.service = service;
        this.requestId = requestId;
        this.query = query;
        this.artist = artist;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A cancelled call is ignored. Any other failure takes the BackgroundTask kind 1 fallback,
        // but only while the request is still current.
        if (!call.isCanceled()) {
            throwable.getMessage();
            if (this.requestId != this.service.generation || !this.query.equals(this.service.lastMetadataKey))
                return;
            BackgroundTask task = new BackgroundTask(this.service, this.requestId, this.url, this.query, 1);
            try {
                this.service.notifyExecutor.execute(task);
            } catch (RejectedExecutionException e) {
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A response for an older generation or a different metadata key ends here with no
        // fallback task, so only the request that is still current leads to further work.
        if (this.requestId != this.service.generation || !this.query.equals(this.service.lastMetadataKey))
            return;
        CallbackAlbumArt callbackAlbumArt = (CallbackAlbumArt) response.body();
        AlbumArt albumArt = null;
        if (callbackAlbumArt != null) {
            ArrayList<AlbumArt> results = callbackAlbumArt.results;
            if (results != null) {
                int size = results.size();
                // An exact title match ends the scan at once. Otherwise the first fuzzy title
                // match is kept while later results are still checked for an exact one. For
                // example, with results [A: fuzzy, B: exact], B wins. Results that fail the strict
                // artist check, or have no artworkUrl100, are skipped.
                for (int i = 0; i < size; i++) {
                    AlbumArt candidate = results.get(i);
                    if (candidate == null || candidate.artworkUrl100 == null)
                        continue;
                    if (ArtMatcher.artistMatchesStrict(this.artist, candidate.artistName)) {
                        if (ArtMatcher.titleEquals(this.title, candidate.trackName)) {
                            albumArt = candidate;
                            break;
                        }
                        if (albumArt == null && ArtMatcher.titleMatches(this.title, candidate.trackName)) {
                            albumArt = candidate;
                        }
                        continue;
                    }
                }
            }
        }
        if (albumArt != null) {
            // Requests the larger artwork size.
            String largeArtworkUrl = albumArt.artworkUrl100.replace("100x100bb", "1000x1000bb");
            CallbackTask imageLoadTask = new CallbackTask(this, this.requestId, largeArtworkUrl, this.query, this.url, 4);
            try {
                this.service.notifyExecutor.execute(imageLoadTask);
            } catch (RejectedExecutionException e) {
            }
        } else {
            // Reached when no result had both a strict artist match and a title match, including a
            // null body or a null results list.
            BackgroundTask fallbackTask = new BackgroundTask(this.service, this.requestId, this.url, this.query, 1);
            try {
                this.service.notifyExecutor.execute(fallbackTask);
            } catch (RejectedExecutionException e) {
            }
        }
    }
}
