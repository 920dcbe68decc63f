/*
 * Runs one of ten RadioService jobs, chosen by mode, so a single Runnable type can be posted to
 * handlers or executors. Mode 0 works out a region code, stores it in preferences and
 * RadioService.regionCode, then posts mode 1 to the main looper to broadcast the footer text. Mode
 * 2 fetches the recent track and hands it to the UI handler. Modes 3, 4, 6, 8 and the default
 * recheck playback state and may restart, reconnect, show status or skip. Mode 5 clears a status
 * message and mode 7 clears the fallback flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.Player;

import com.app.classsicradio.services.RadioService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RadioTask implements Runnable {
    public final int mode;
    public final RadioService service;

    @Override public void run() {
        switch (mode) {
            case 0: {
                RadioService service = this.service;
                // Always clear country/region preferences on start
                service.getSharedPreferences("country_prefs", Context.MODE_PRIVATE).edit().clear().apply();
                Context applicationContext = service.getApplicationContext();
                // RU is the default when the lookup throws, the response is not HTTP 200, or the
                // JSON has no country_code.
                String region = "RU";
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("country_prefs", Context.MODE_PRIVATE);
                long checkedAt = sharedPreferences.getLong("checked_at", 0L);
                String cachedRegion = sharedPreferences.getString("region", "");
                // Re-detect if cache is empty or older than 24 hours
                if (cachedRegion.isEmpty() || System.currentTimeMillis() - checkedAt >= 86400000L) {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL("https://ipwho.is/").openConnection();
                        // Six-second connect and read timeouts limit how long this blocks. Android
                        // rejects network I/O on the main thread, so mode 0 has to run elsewhere.
                        connection.setConnectTimeout(6000);
                        connection.setReadTimeout(6000);
                        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                        // Any other response code skips parsing and keeps the RU default.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            StringBuilder stringBuilder = new StringBuilder();
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) break;
                                stringBuilder.append(line);
                            }
                            reader.close();
                            JSONObject object = new JSONObject(stringBuilder.toString());
                            // Russia (RU) keeps the RU region, every other country is routed to EU.
                            region = "RU".equalsIgnoreCase(object.optString("country_code", "RU")) ? "RU" : "EU";
                        }
                        connection.disconnect();
                    } catch (Exception exception) {
                        // Any failure, including a timeout or malformed JSON, is swallowed and the
                        // region stays RU. That value is still stored with a fresh timestamp
                        // below.
                        exception.getMessage();
                    }
                    cachedRegion = region;
                    sharedPreferences.edit().putString("region", cachedRegion).putLong("checked_at", System.currentTimeMillis()).apply();
                }
                // regionCode is set before mode 1 is posted, so that task always runs after the
                // region is known.
                RadioService.regionCode = cachedRegion;
                new Handler(Looper.getMainLooper()).post(new RadioTask(service, 1));
                break;
            }
            case 1: {
                RadioService service = this.service;
                service.broadcastFooterText();
                break;
            }
            case 2: {
                // Fetch the recent track, release the flag, then hand the title to the UI thread
                RadioService service = this.service;
                AtomicBoolean cancelFlag = service.cancelFlag;
                String track;
                try {
                    // If the fetch throws, the finally block still clears cancelFlag, but the
                    // exception propagates and nothing is posted.
                    track = AbstractValueDecoder.fetchRecentTrack();
                } finally {
                    cancelFlag.set(false);
                }
                // PlaybackTask mode 1 receives the fetched title on the UI handler.
                service.uiHandler.post(new PlaybackTask(service, track, 1));
                break;
            }
            case 3: {
                // While playing: if the URL changed, replay
                RadioService service = this.service;
                // This check runs only outside archive mode, when the other source flag is unset
                // and a player exists.
                if (!service.archiveMode && !service.yandexSource && service.player != null) {
                    String status = service.playbackStatus;
                    if (status != null && status.equals("PlaybackStatus_PLAYING")) {
                        String stationUrl = service.getCurrentStationUrl();
                        // Playback restarts only when the selected station's URL differs from the
                        // loaded stream; a matching URL leaves it alone.
                        if (!stationUrl.equals(service.streamUrl)) {
                            service.playStream(stationUrl);
                        }
                    }
                }
                break;
            }
            case 4: {
                // playRequested set but stream never started
                RadioService service = this.service;
                if (service.playRequested && !service.archiveMode && !service.loadBlocked && !"PlaybackStatus_PLAYING".equals(service.playbackStatus)) {
                    // loadAttempts is reset so the restarted stream begins with a fresh attempt
                    // count.
                    service.loadAttempts = 0;
                    service.playStream(service.getCurrentStationUrl());
                }
                break;
            }
            case 5: {
                RadioService service = this.service;
                service.clearStatusMessage();
                break;
            }
            case 6: {
                RadioService service = this.service;
                if (service.playRequested && !service.archiveMode) {
                    Player player = service.player;
                    // The connection status is shown only while the player is still buffering;
                    // every other playback state does nothing.
                    if (player != null && player.getPlaybackState() == Player.STATE_BUFFERING) {
                        service.showConnectionStatus();
                        break;
                    }
                }
                break;
            }
            case 7: {
                RadioService service = this.service;
                // playingFallback is cleared only once playback is confirmed; any other status leaves it
                // set.
                if ("PlaybackStatus_PLAYING".equals(service.playbackStatus)) {
                    service.playingFallback = false;
                }
                break;
            }
            case 8: {
                // Primary-URL recovery check
                RadioService service = this.service;
                if (service.yandexSource && service.playRequested && !service.archiveMode) {
                    String[] urls = service.fallbackUrls;
                    // Example: with fallbackUrls null and regionCode "EU", this picks
                    // euStations[0]. Any other region, including null, picks ruStations[0].
                    String primaryUrl = urls != null && urls.length > 0 ? urls[0] : ("EU".equals(RadioService.regionCode) ? CountryCodes.euStations[0] : CountryCodes.ruStations[0]);
                    try {
                        // The check runs on cachedExecutor as PlaybackTask mode 0 with the chosen
                        // URL. A rejected submission is logged, not rethrown.
                        service.cachedExecutor.execute(new PlaybackTask(service, primaryUrl, 0));
                    }
                    catch (Exception exception) {
                        Log.w("RadioService", "checkPrimaryBack failed", exception);
                    }
                    break;
                }
                break;
            }
            default: {
                // Still buffering: skip to the next station
                RadioService service = this.service;
                if (service.playRequested && !service.archiveMode) {
                    Player player = service.player;
                    // The station is skipped only while still buffering; any other state keeps the
                    // current station.
                    if (player != null && player.getPlaybackState() == Player.STATE_BUFFERING) {
                        service.skipToNextStation();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Any mode other than 0 through 8 runs the default branch.
     */
    public RadioTask(RadioService radioService, int mode) {
        this.mode = mode;
        this.service = radioService;
    }
}
