/*
 * Fetches a track's cover art in the background and then applies it on the UI thread, using two
 * instances of the same class. A kind 4 instance downloads from imageUrl. If the download fails,
 * it runs the fallback search instead. If it succeeds, it posts a kind 5 copy that carries the
 * bitmap to the service's uiHandler.
 */
package unnamed;

import android.graphics.Bitmap;

import com.app.classsicradio.services.RadioService;

/**
 * Kind 4 (on the service's notifyExecutor): downloads the cover art that AlbumArtCallback chose;
 * when that fails the free-text lookup (BackgroundTask kind 1) runs instead. The picture is
 * applied on the main thread (kind 5) only if the track is still the one it was found for.
 */
public final class CallbackTask implements Runnable {
    public final AlbumArtCallback callback;
    public final int generation;
    public final String imageUrl;
    public final String metadataKey;
    public final String fallbackQuery;
    public final int kind;
    public Bitmap bitmap;

    public CallbackTask(AlbumArtCallback callback, int generation, String imageUrl, String metadataKey,
            String fallbackQuery, int kind) {
        this.callback = callback;
        this.generation = generation;
        this.imageUrl = imageUrl;
        this.metadataKey = metadataKey;
        this.fallbackQuery = fallbackQuery;
        this.kind = kind;
    }

    @Override
    public void run() {
        RadioService service = callback.service;
        if (kind == 4) {
            Bitmap downloaded = RadioService.downloadBitmap(imageUrl);
            if (downloaded == null) {
                // The fallback runs inline on this worker thread, not posted, and no picture is
                // applied from this task.
                new BackgroundTask(service, generation, fallbackQuery, metadataKey, 1).run();
                return;
            }
            // The new task keeps the same generation and metadataKey, so the check in the apply
            // step compares against the values captured when the download began.
            CallbackTask apply = new CallbackTask(callback, generation, imageUrl, metadataKey, fallbackQuery, 5);
            apply.bitmap = downloaded;
            service.uiHandler.post(apply);
            return;
        }
        // The picture is applied only if the service's generation and last metadata key still
        // match; art found for a track that has since changed is dropped.
        if (generation == service.generation && metadataKey.equals(service.lastMetadataKey)) {
            service.setTrackInfo(imageUrl, bitmap);
        }
    }
}
