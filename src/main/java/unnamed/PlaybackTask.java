/*
 * Three kinds share one class, chosen by the switch. Kind 0 posts a kind 2 copy whose value is the
 * URL when reachable and null when not, so kind 2 reads null as the signal to check again later.
 */
package unnamed;

import com.app.classsicradio.services.RadioService;

/**
 * Jobs of the Yandex backup source. Kind 0 (on the cached pool): checks whether the primary
 * stream answers again and hands the answer to the main thread as kind 2, which switches back to
 * it or schedules the next check. Kind 1 (main thread): applies a recently played track title.
 */
public final class PlaybackTask implements Runnable {
    public final RadioService service;
    public final String value;
    public final int kind;

    public PlaybackTask(RadioService service, String value, int kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                boolean back = RadioService.isUrlReachable(value);
                service.mainHandler.post(new PlaybackTask(service, back ? value : null, 2));
                return;
            case 1:
                // A null or empty title is ignored, and titles are dropped once the service has
                // left the Yandex source or entered archive mode.
                if (service.yandexSource && !service.archiveMode && value != null && !value.isEmpty()) {
                    service.onTrackMetadataChanged(value);
                }
                return;
            // Also catches any kind other than 0 and 1.
            default:
                // State is checked again on the main thread because it may have changed while the
                // check ran; if playback stopped or another source took over, the answer is
                // discarded.
                if (!service.yandexSource || !service.playRequested || service.archiveMode) return;
                if (value != null) {
                    service.playStream(value);
                } else {
                    service.scheduleYandexRefresh();
                }
        }
    }
}
