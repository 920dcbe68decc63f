/*
 * Callback for screens that track RadioService's playback status strings.
 */
package unnamed;

/** A screen that follows RadioService's playback status ("PlaybackStatus_..."). */
public interface ServiceStatusListener {
    void onPlaybackStatusChanged(String status);
}
