/*
 * Runs an Android service that plays live radio streams and day-archive recordings through a
 * Media3 ExoPlayer, and mirrors each state change into a shared media session, a foreground
 * notification and static views on the app's screens. Start commands and session callbacks enter
 * through resumePlayback, playStream and playArchiveTrack, which start background tasks;
 * startPlayback builds a fresh player for a URL. The player's listener callbacks then drive
 * playbackStatus, the status line, watchdog runnables and recovery. A failing live stream first
 * moves one step along a station list (skipToNextStation), then starts one fallback chain
 * (tryLoadNextFallback), then falls back to backoff retries (scheduleRetry). The sessionId and
 * generation counters are handed to the background work so stream starts and album-art requests
 * carry the value current when they began.
 */
package com.app.classsicradio.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.util.EventLogger;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.albumart.RestAdapter;
import com.app.classsicradio.archive.ArchiveActivity;
import com.app.mer.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import unnamed.ProbeTask;
import unnamed.StreamStarter;
import unnamed.PlayStreamTask;
import unnamed.ProgressTask;
import unnamed.JobUtils;
import unnamed.SessionCallback;
import unnamed.EventReceiver;
import unnamed.FooterRunnable;
import unnamed.NotificationController;
import unnamed.NetworkCallback;
import unnamed.MetadataTask;
import unnamed.AlbumArtCallback;
import unnamed.LocalBinder;
import unnamed.ArchiveTrack;
import unnamed.PeriodicUpdater;
import unnamed.ParcelWriter;
import unnamed.TrackParser;
import unnamed.StringsHelper;
import unnamed.RadioMediaSessionCallback;
import unnamed.RadioTask;
import unnamed.CountryCodes;
import unnamed.ArchiveLoader;
import unnamed.BackgroundTask;

/**
 * Registers itself as the player's listener in startPlayback, so the Player.Listener overrides
 * below receive metadata, track, state and error events for whichever player is current; the
 * audio-focus override only restores volume.
 */
public class RadioService extends Service implements Player.Listener, AudioManager.OnAudioFocusChangeListener {

    // ============ CONSTANTS ============
    private static final String ACTION_PAUSE = ".ACTION_PAUSE";
    /**
     * Matched with equalsIgnoreCase against the intent action in onStartCommand, so only these
     * exact strings (in any letter case) select play, pause or stop.
     */
    private static final String ACTION_PLAY = ".ACTION_PLAY";
    private static final String ACTION_STOP = ".ACTION_STOP";

    /**
     * Values kept in playbackStatus; updateMediaSessionState maps them to session states, and
     * STOPPED and IDLE both fall to STATE_NONE through its default branch.
     */
    private static final String PLAYBACK_IDLE = "PlaybackStatus_IDLE";
    private static final String PLAYBACK_LOADING = "PlaybackStatus_LOADING";
    private static final String PLAYBACK_PLAYING = "PlaybackStatus_PLAYING";
    private static final String PLAYBACK_PAUSED = "PlaybackStatus_PAUSED";
    private static final String PLAYBACK_STOPPED = "PlaybackStatus_STOPPED";
    private static final String PLAYBACK_ERROR = "PlaybackStatus_ERROR";

    /**
     * Values of statusKind; setStatusMessage with STATUS_CONNECTING also sets connectingPending,
     * which onPlaybackStateChanged uses to show the connected line after the next READY.
     */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_CONNECTING = 1;
    private static final int STATUS_CONNECTED = 2;

    /**
     * How long the connected line stays before statusRunnable is run; it is posted from the READY
     * branch right after a reconnect.
     */
    private static final long STATUS_DISPLAY_MS = 6000;
    /**
     * Delay after each READY-and-playing state before idleTimeoutRunnable runs; every new READY
     * removes and re-posts it, so the timer restarts.
     */
    private static final long IDLE_STOP_DELAY = 60000;
    /**
     * Three-minute period for yandexRefreshRunnable, re-posted by scheduleYandexRefresh while
     * yandexSource is set.
     */
    private static final long REFRESH_INTERVAL = 180000;

    // ============ BINDER ============
    public final LocalBinder binder = new LocalBinder(this);

    // ============ MEDIA SESSION ============
    public MediaSessionCompat mediaSession;

    // ============ MEDIA3 ============
    public ExoPlayer player;
    public BaseMediaSource mediaSource;
    /**
     * Built once in onCreate on top of an HTTP factory that sends Icy-MetaData: 1 and reports to a
     * bandwidth meter; every player built by startPlayback reuses it for both HLS and progressive
     * sources.
     */
    public DefaultDataSource.Factory dataSourceFactory;

    // ============ SYSTEM SERVICES ============
    public WifiManager.WifiLock wifiLock;
    public AudioManager audioManager;
    public NotificationController notificationController;
    public NetworkCallback networkCallback;

    // ============ PERIODIC TIMER ============
    public PeriodicUpdater periodicTimer;

    // ============ DEFAULT METADATA ============
    public final String defaultArtist = "";
    /**
     * Empty title and artist used only for the first metadata pushed to the shared session in
     * onCreate.
     */
    public final String defaultTitle = "";

    // ============ RETROFIT ============
    public Call albumArtCall = null;

    // ============ PLAY STATE ============
    public String playbackStatus;
    public boolean paused = false;
    /**
     * When false, failures stop moving to other stations or fallback chains, scheduleRetry posts
     * nothing, and a live buffering timeout shortens from 20 s to 8 s.
     */
    public boolean autoRetry = true;
    /**
     * True from a play request until pause, stop or audio-focus loss; retries, fallback chains,
     * the connecting status line and the live buffering watchdogs all run only while it is set.
     */
    public boolean playRequested = false;
    /**
     * Exponent for scheduleRetry's backoff; each scheduled retry adds one and the first
     * READY-and-playing state sets it back to 0.
     */
    public int retryCount = 0;
    /**
     * Main-looper handler for the retry, status, stall, load-timeout, idle and refresh runnables;
     * onDestroy clears every message on it at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RadioTask retryRunnable = new RadioTask(
            this, 4);
    /**
     * Last live URL requested via playStream or the STREAM_URL extra; getSourceLabel and
     * getBitrateLabel derive the footer and status captions from it.
     */
    public String streamUrl;
    /**
     * When non-null and non-empty, replaces the regional station list in getCurrentStationUrl and
     * skipToNextStation and heads the chain built by tryLoadNextFallback.
     */
    public String[] fallbackUrls = null;

    // ============ PLAYBACK STATUS ============
    public String statusMessage = null;
    /**
     * STATUS_NONE, STATUS_CONNECTING or STATUS_CONNECTED; with a non-null statusMessage it
     * replaces the track title in the session metadata and notification on live streams.
     */
    public int statusKind = STATUS_NONE;
    /**
     * Set whenever a connecting status is shown and cleared by pause, stop, archive start or the
     * next READY; while set, the 5 s stall watchdog is not posted on rebuffering.
     */
    public boolean connectingPending = false;
    /**
     * Measured stream rate in kbps, 0 meaning unknown; startPlayback resets it and onTracksChanged
     * fills it in.
     */
    public int bitrateKbps = 0;
    /**
     * False until the current player first reaches READY with playWhenReady; only after that does
     * a later buffering state post the stall watchdog.
     */
    public boolean hasStarted = false;
    public final RadioTask statusRunnable = new RadioTask(
            this, 5);

    // ============ LOAD TIMEOUT ============
    public final RadioTask stalledRunnable = new RadioTask(
            this, 6);
    /**
     * Posted IDLE_STOP_DELAY after each READY-and-playing state and removed by stopPlayback.
     */
    public final RadioTask idleTimeoutRunnable = new RadioTask(
            this, 7);

    // ============ REGION / FALLBACK ============
    public static volatile boolean isRunning;
    /**
     * "EU" selects the EU station list for station choice and fallbacks; any other value,
     * including the default, selects the RU list first.
     */
    public static String regionCode = "RU";

    /**
     * Once set by skipToNextStation's single station step, later failures skip that step and go
     * straight to tryLoadNextFallback.
     */
    public boolean playingFallback = false;
    /**
     * While true, tryLoadNextFallback refuses to start a chain and returns false.
     */
    public boolean loadBlocked = false;
    public boolean yandexSource = false;
    /**
     * True while a fallback chain started by tryLoadNextFallback is in flight; further calls then
     * return true without starting another. playStream, pausePlayback and stopPlayback clear it.
     */
    public boolean loadingStarted = false;
    /**
     * Counts fallback chains started; after one, tryLoadNextFallback returns false until
     * READY-and-playing or stopPlayback resets the count to 0.
     */
    public int loadAttempts = 0;
    public long lastLoadTime = 0;

    /**
     * Posted by scheduleYandexRefresh; playStream, pausePlayback and stopPlayback remove it.
     */
    public final RadioTask yandexRefreshRunnable = new RadioTask(
            this, 8);

    public String artistName = "";
    public String songTitle = "";
    public String artworkUri = "";
    public Bitmap artwork = null;

    // ============ PROGRESS TRACKING ============

    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public final AtomicBoolean cancelFlag = new AtomicBoolean(false);
    /**
     * Incremented by playStream, pausePlayback and stopPlayback; playStream and
     * tryLoadNextFallback pass the value they see to the background tasks they start.
     */
    public int sessionId = 0;
    public final RadioTask loadTimeoutRunnable = new RadioTask(
            this, 9);
    public boolean autoRecover = true;
    /**
     * Guards progressRunnable so resumePlayback and startPlayback post it at most once;
     * cancelProgressUpdates clears it together with removing the callback.
     */
    public boolean progressScheduled = false;
    public long lastPlayTime = 0;
    public long lastSeekTime = 0;
    public final ProgressTask progressRunnable = new ProgressTask(
            this, 0);

    // ============ PENDING SEEK ============
    public long pendingSeekMs = -1;

    // ============ ARCHIVE PLAYED TRACK KEY ============
    public String lastMetadataKey = "";

    // ============ ARCHIVE ============
    public volatile boolean archiveMode = false;

    /**
     * Track list of the archive day; playArchiveTrack refills it from a copy or leaves it empty
     * for ArchiveLoader, and the ENDED branch walks it to pick the next file.
     */
    public final ArrayList<ArchiveTrack> archiveTracks = new ArrayList<>();
    /**
     * Index into archiveTracks of the playing entry, or -1; getArchiveTimes and the session media
     * id return their fallback when it is out of range.
     */
    public int archiveTrackIndex = -1;
    public String archiveDay = "";

    /**
     * Seconds after midnight at which the current archive file begins, parsed from the THHMMSS
     * part of its name; 0 when the name has none.
     */
    public int archiveStartSeconds = 0;
    public String archiveFileName = "";
    /**
     * Separate main-looper handler for archiveProgressRunnable, so live-only cleanup on
     * mainHandler does not touch archive progress updates.
     */
    public final Handler archiveHandler = new Handler(Looper.getMainLooper());
    public final ProgressTask archiveProgressRunnable = new ProgressTask(
            this, 1);

    // ============ MEDIA SESSION CALLBACK ============
    public final SessionCallback sessionCallback = new SessionCallback(this);

    // ============ RAW TRACK INFO ============
    public String rawTrackInfo = "";

    // ============ FALLBACK ============

    public String[] fallbackNames = null;
    public int stationIndex = 0;
    /**
     * Volatile counter bumped by every loadAlbumArt call and once more in onDestroy; each
     * album-art request is given the value current at its start.
     */
    public volatile int generation = 0;

    // ============ UI HANDLER ============
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    // ============ EXECUTORS ============
    public final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService notifyExecutor = Executors.newSingleThreadExecutor();
    /**
     * Single-thread executors serialize their tasks (notifyExecutor runs text-query art lookups);
     * the cached pool runs fallback chains and stream probes in parallel. onDestroy shuts all
     * three down.
     */
    public final ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    // ============ BROADCAST RECEIVERS ============
    /**
     * True while the call/headset broadcast receivers are registered programmatically.
     */
    public boolean receiversRegistered = false;
    /**
     * The two receivers share one class and differ by the first argument; registerReceivers binds
     * them to phone-state and becoming-noisy broadcasts.
     */
    public final EventReceiver callReceiver = new EventReceiver(0, this);
    public final EventReceiver headsetReceiver = new EventReceiver(1, this);

    // ============ NETWORK HELPERS ============

    /** Fetches the schedule text (at most ~500 chars, lines joined by spaces); null on failure or HTML. */
    public static String fetchSchedule(RadioService service) {
        // The timestamp query parameter plus setUseCaches(false) make each periodic fetch bypass
        // HTTP caches and request a fresh copy.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("https://tv.stream-two.example/schedules/mer.txt?v="
                    + System.currentTimeMillis()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            // The 500-char check runs before each append, so the last line read can push the text
            // past it: 480 chars plus a 100-char line gives 581 (with the joining space).
            while ((line = reader.readLine()) != null && builder.length() < 500) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(line);
            }
            reader.close();
            String text = builder.toString().trim();
            // A blank body or one starting with "<" is treated as an HTML or error page rather
            // than schedule text, so callers get null.
            if (text.isEmpty() || text.startsWith("<")) {
                return null;
            }
            return text;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Downloads an image (up to 8 MB) and decodes it downsampled below 800 px per side. */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int read;
            // Reads in 16 KB chunks and gives up with null once the buffered body exceeds 8 MiB (8
            // × 1024 × 1024 bytes), before any decoding is attempted.
            while ((read = inputStream.read(buffer)) > 0) {
                stream.write(buffer, 0, read);
                if (stream.size() > 8388608) {
                    return null;
                }
            }
            inputStream.close();
            byte[] data = stream.toByteArray();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Bounds-only decode fills outWidth and outHeight without allocating pixels; if it
            // fails they stay -1 and the loop below leaves sampleSize at 1.
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sampleSize = 1;
            // Doubles the power-of-two sample size while halving once more still leaves a side of
            // at least 800 px: a 3000×2000 image goes 1 → 2 (1500 ≥ 800) and stops at 4 (750 and
            // 500), so it decodes at 1500×1000.
            while (bounds.outWidth / (sampleSize * 2) >= 800 || bounds.outHeight / (sampleSize * 2) >= 800) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** True if a GET to the URL answers with a 2xx or 3xx status. */
    public static boolean isUrlReachable(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            // With redirects followed, the final response's code decides; a 3xx that
            // HttpURLConnection does not follow, such as one across protocols, is still counted as
            // reachable.
            connection.setInstanceFollowRedirects(true);
            connection.setUseCaches(false);
            int responseCode = connection.getResponseCode();
            return responseCode >= 200 && responseCode < 400;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final IBinder onBind(@NonNull Intent paramIntent) {
        // Every bind gets the same LocalBinder created with this service.
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Static flag for the rest of the app; onDestroy clears it first thing.
        isRunning = true;

        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.notificationController = new NotificationController(this);

        // create WIFI LOCK that enabled every time when playing started
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // low-latency lock on Android 10+, high-performance lock below
        int wifiLockMode = Build.VERSION.SDK_INT >= 29
                ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY
                : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
        // The lock is only created here; startPlayback acquires it and stopPlayback and onDestroy
        // release it when held.
        this.wifiLock = wm.createWifiLock(wifiLockMode, "mcScPAmpLock");

        // The session object is owned by RadioMediaBrowserService and shared; this service
        // installs its own callback and onDestroy swaps it back or releases the session.
        mediaSession = RadioMediaBrowserService.getSession(getApplicationContext());
        mediaSession.setActive(true);
        mediaSession.setCallback(sessionCallback);
        mediaSession.setMetadata(RadioMediaBrowserService.buildMetadata(
                getApplicationContext(), defaultTitle, defaultArtist, null));
        // Call and headset receivers are registered at runtime.
        registerReceivers();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Registered here and again by playStream if unregisterNetworkMonitor has cleared it,
            // so at most one default-network callback is active.
            networkCallback = new NetworkCallback(
                    0, this);
            cm.registerDefaultNetworkCallback(networkCallback);
        }

        DefaultBandwidthMeter bm = new DefaultBandwidthMeter.Builder(this).build();
        String userAgent;
        try {
            // getDefaultUserAgent can throw when the WebView provider is unavailable; the JVM
            // http.agent property is used instead.
            userAgent = WebSettings.getDefaultUserAgent(this);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        // Icy-MetaData: 1 asks ICY-style servers to interleave stream titles, which ExoPlayer
        // reports through onMetadata; the bandwidth meter listens to every transfer.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent).setTransferListener(bm)
                .setDefaultRequestProperties(Collections.singletonMap("Icy-MetaData", "1"));
        this.dataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);

        periodicTimer = new PeriodicUpdater(this);
        // The running flag keeps the tick from being posted twice; stopPlayback and onDestroy
        // clear it and remove the callback.
        if (!periodicTimer.running) {
            periodicTimer.running = true;
            periodicTimer.handler.post(periodicTimer.tick);
        }

        new Thread(new RadioTask(this, 0)).start();
    }

    // ============ ON START COMMAND ============
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an intent without action does nothing and the service is still not
        // restarted after being killed.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();

            // Promote to foreground on every start command.
            try {
                // Promotion happens before any action is read, including pause and stop, because a
                // service started in the foreground must call startForeground promptly; a failure
                // is only logged.
                notificationController.startForeground(PLAYBACK_LOADING);
            } catch (Exception e) {
                Log.e("RadioService", "startForeground failed", e);
            }

            if (action.equalsIgnoreCase(ACTION_PLAY)) {
                String archiveDay = intent.getStringExtra("com.app.classsicradio.extra.ARCHIVE_DAY");
                String archiveFile = intent.getStringExtra("com.app.classsicradio.extra.ARCHIVE_FILE");
                String archiveTitle = intent.getStringExtra("com.app.classsicradio.extra.ARCHIVE_TITLE");
                String archiveTime = intent.getStringExtra("com.app.classsicradio.extra.ARCHIVE_TIME");

                // The archive extras take priority: when both day and file are present, the live
                // extras are ignored. trackIndex and seekSeconds are passed as −1.
                if (archiveDay != null && archiveFile != null) {
                    playArchiveTrack(archiveDay, archiveFile,
                            archiveTitle != null ? archiveTitle : archiveFile,
                            archiveTime != null ? archiveTime : "", null, -1, -1);
                    // START_NOT_STICKY: the system does not recreate the service after killing it.
                    return START_NOT_STICKY;
                }

                // An explicit stream URL in the intent becomes the target stream.
                String intentStreamUrl = intent.getStringExtra("com.app.classsicradio.extra.STREAM_URL");
                // A blank or whitespace-only extra is ignored; a real URL is trimmed and stored
                // before any branch below runs.
                if (intentStreamUrl != null && !intentStreamUrl.trim().isEmpty()) {
                    streamUrl = intentStreamUrl.trim();
                }

                // Four cases: archive with no new URL resumes the archive player; archive with a
                // URL leaves archive mode and starts live; live with a player resumes (which may
                // restart); no player starts the current station.
                if (archiveMode && (intentStreamUrl == null || intentStreamUrl.trim().isEmpty())) {
                    resumePlayback();
                } else if (archiveMode) {
                    // Переключение с архива на прямой эфир: сначала выключаем режим архива, потом запускаем.
                    archiveMode = false;
                    archiveHandler.removeCallbacks(archiveProgressRunnable);
                    archiveTracks.clear();
                    artistName = "";
                    songTitle = "";
                    artworkUri = "";
                    artwork = null;
                    playStream(getCurrentStationUrl());
                } else if (player != null) {
                    resumePlayback();
                } else {
                    playStream(getCurrentStationUrl());
                }
            } else if (action.equalsIgnoreCase(ACTION_PAUSE)) {
                pausePlayback();
            } else if (action.equalsIgnoreCase(ACTION_STOP)) {
                stopPlayback();
            }
        }
        return START_NOT_STICKY;
    }

    public final void resumePlayback() {
        playRequested = true;
        // A full restart is needed on any player error or IDLE state, and for live streams also
        // when not READY or when the last status was ERROR; otherwise unpausing the existing
        // player is enough.
        if (player != null && (player.getPlayerError() != null
                || player.getPlaybackState() == Player.STATE_IDLE
                || !archiveMode && player.getPlaybackState() != Player.STATE_READY
                || !archiveMode && PLAYBACK_ERROR.equals(playbackStatus))) {
            // Cancels a pending backoff retry so it does not start a second stream on top of this
            // restart.
            mainHandler.removeCallbacks(retryRunnable);
            if (archiveMode) {
                // Archive restarts re-prepare the same media source, keeping the file and
                // position; live restarts go through playStream and a fresh player.
                player.prepare();
                player.setPlayWhenReady(true);
            } else {
                playStream(getCurrentStationUrl());
            }
        } else if (player != null) {
            // The status is set to PLAYING at once, without waiting for a READY callback, so the
            // notification and session switch immediately.
            player.setPlayWhenReady(true);
            playbackStatus = PLAYBACK_PLAYING;
            notificationController.startForeground(playbackStatus);
            updateMediaSessionState();
            JobUtils.notifyStatus(playbackStatus);
            if (!archiveMode) {
                if (!progressScheduled) {
                    progressScheduled = true;
                    uiHandler.removeCallbacks(progressRunnable);
                    uiHandler.post(progressRunnable);
                }
            }
            // Yandex: resume the periodic stream-link refresh.
            if (yandexSource)
                scheduleYandexRefresh();
        } else {
            playStream(getCurrentStationUrl());
        }
    }

    public final void playStream(String url) {
        streamUrl = url;
        playRequested = true;
        // Leaving yandexSource mode clears the flag before the footer, session and notification
        // refreshes so they lose those captions.
        if (yandexSource) {
            yandexSource = false;
            broadcastFooterText();
            updateMediaSessionMetadata(null);
            try {
                notificationController.refreshNotification();
            } catch (Exception ignored) {
            }
        }
        // Drops the refresh and load timeout of the previous attempt so they cannot fire against
        // the new stream.
        mainHandler.removeCallbacks(yandexRefreshRunnable);
        mainHandler.removeCallbacks(loadTimeoutRunnable);
        // The new value is captured and passed to PlayStreamTask; pausePlayback and stopPlayback
        // bump sessionId past it.
        int currentSession = ++sessionId;
        loadingStarted = false;
        // stopPlayback unregisters the network callback, so a play after a stop registers a new
        // one here.
        if (networkCallback == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) 
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkCallback = new NetworkCallback(
                        0, this);
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        }
        new Thread(new PlayStreamTask(this, url, currentSession, 4)).start();
    }

    public final void skipToNextStation() {
        // Watchdogs are cleared even when returning early, so a failure in archive mode or after
        // pause leaves nothing pending.
        mainHandler.removeCallbacks(loadTimeoutRunnable);
        mainHandler.removeCallbacks(stalledRunnable);
        if (archiveMode || !playRequested) return;
        if (!autoRetry) {
            showNoInternetState();
            return;
        }
        // Custom fallback URLs win; otherwise the regional built-in list is used.
        String[] urls = (fallbackUrls != null && fallbackUrls.length > 0) ? fallbackUrls
                : ("EU".equals(regionCode) ? CountryCodes.euStations : CountryCodes.ruStations);

        // Only one station step is taken: with stationIndex 0 and three URLs it moves to index 1
        // and sets playingFallback, and the next failure takes the else branch instead.
        if (!archiveMode && !yandexSource && !playingFallback && stationIndex < urls.length - 1) {
            playingFallback = true;
            int nextIndex = stationIndex + 1;
            showConnectionStatus();
            String nextName = (fallbackNames != null && nextIndex < fallbackNames.length)
                    ? fallbackNames[nextIndex]
                    : CountryCodes.stationNames[nextIndex];
            stationIndex = nextIndex;
            playbackStatus = PLAYBACK_LOADING;
            updateMediaSessionState();
            playStream(urls[nextIndex]);
            broadcastFooterText();
        } else {
            // When no fallback chain can start (one already used, blocked, or autoRetry off) the
            // error state is shown, which also schedules a retry.
            if (tryLoadNextFallback()) return;
            showNoInternetState();
        }
    }

    public final void showNoInternetState() {
        // Clears the track text so a stale title does not appear next to the error.
        playbackStatus = PLAYBACK_ERROR;
        artistName = "";
        songTitle = "";
        // While the user still wants live playback this is a reconnecting state: the session sees
        // BUFFERING (see updateMediaSessionState) and the status line picks unavailable versus no
        // internet by checking connectivity.
        if (!archiveMode && playRequested) {
            // Still trying to reconnect: show the status line and keep retrying.
            setStatusMessage(STATUS_CONNECTING, getString(autoRetry && ParcelWriter.hasConnection(this)
                    ? R.string.status_radio_unavailable
                    : R.string.status_no_internet));
            updateMediaSessionState();
            JobUtils.notifyStatus(PLAYBACK_ERROR);
            MainActivity.updateSongInfo(getString(R.string.app_name), "");
            try {
                refreshNotificationText();
                // The notification stays in the foreground but in its paused form while retries
                // run.
                notificationController.startForeground(PLAYBACK_PAUSED);
            } catch (Exception e) {
                Log.e("RadioService", "showNoInternetState: notification failed", e);
            }
            scheduleRetry();
            return;
        }
        // Otherwise an error title and message replace the track in the session, the main screen
        // and the notification.
        updateMediaSessionMetadata(null);
        updateMediaSessionState();
        JobUtils.notifyStatus(PLAYBACK_ERROR);
        String message = getString(ParcelWriter.hasConnection(this)
                ? R.string.net_error_server
                : R.string.net_error_no_internet);
        MainActivity.updateSongInfo(getString(R.string.error_title), message);
        try {
            notificationController.updateMetadata(getString(R.string.error_title), message);
            notificationController.startForeground(PLAYBACK_PAUSED);
        } catch (Exception e) {
            Log.e("RadioService", "showNoInternetState: notification failed", e);
        }
        scheduleRetry();
    }

    // When reconnecting (autoRetry on) with a network present, show "signal lost"
    // instead of "no internet".
    public final void showConnectionStatus() {
        if (archiveMode || !playRequested)
            return;
        if (autoRetry && ParcelWriter.hasConnection(this)) {
            setStatusMessage(STATUS_CONNECTING, getString(R.string.status_signal_lost));
        } else {
            setStatusMessage(STATUS_CONNECTING, getString(R.string.status_no_internet));
        }
    }

    public final boolean tryLoadNextFallback() {
        // Returns true when a chain is running or has been started, false when the caller must
        // show the error state itself.
        if (!playRequested || archiveMode || !autoRetry || loadBlocked) return false;
        if (loadingStarted) return true;
        // Only one chain per failure run; READY-and-playing or stopPlayback resets loadAttempts to
        // 0.
        if (loadAttempts >= 1) return false;
        showConnectionStatus();
        loadAttempts++;
        loadingStarted = true;
        String yandexUrl = streamUrl;
        // LinkedHashSet keeps insertion order and drops duplicates: custom fallbacks first, then
        // the own region's list, then the other region's, e.g. for "RU" fallbackUrls, ruStations,
        // euStations with repeats removed.
        LinkedHashSet<String> chain = new LinkedHashSet<>();
        if (fallbackUrls != null) Collections.addAll(chain, fallbackUrls);
        boolean eu = "EU".equals(regionCode);
        Collections.addAll(chain, eu ? CountryCodes.euStations : CountryCodes.ruStations);
        Collections.addAll(chain, eu ? CountryCodes.ruStations : CountryCodes.euStations);
        // Null entries from any of the source arrays are removed before the array is handed to the
        // task.
        chain.remove(null);
        String[] chainArr = chain.toArray(new String[0]);

        playbackStatus = PLAYBACK_LOADING;
        updateMediaSessionState();
        JobUtils.notifyStatus(playbackStatus);

        // The session is not bumped here, so the chain runs under the same sessionId as the failed
        // stream.
        int currentSession = sessionId;
        try {
            // If the pool is shut down (after onDestroy) the flag is reset and false tells the
            // caller no chain is running.
            cachedExecutor.execute(new BackgroundTask(this, chainArr, yandexUrl, currentSession));
        } catch (Exception ignored) {
            loadingStarted = false;
            return false;
        }
        return true;
    }

    public final void startPlayback(String url) {
        // Resets per-stream values so the bitrate, stall watchdog and seek marker start fresh for
        // the new player.
        playRequested = true;
        lastSeekTime = 0;
        bitrateKbps = 0;
        hasStarted = false;
        // Idempotent via receiversRegistered, so repeated starts do not register the receivers
        // twice.
        registerReceivers();

        // Archive playback reports progress through archiveHandler, so the live progress runnable
        // is cancelled; live playback posts it if not already scheduled.
        if (archiveMode) {
            cancelProgressUpdates();
        } else {
            if (!progressScheduled) {
                progressScheduled = true;
                uiHandler.removeCallbacks(progressRunnable);
                uiHandler.post(progressRunnable);
            }
        }

        // Only one player exists at a time; the old one is stopped, unhooked and released before
        // the new one is built.
        releasePlayer();
        if (wifiLock != null && !wifiLock.isHeld())
            wifiLock.acquire();

        // Buffers at least 15 s and at most 90 s, starts playback after 2.5 s buffered and resumes
        // after a rebuffer once 5 s are buffered.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 90000, 2500, 5000).build();
        // Passing true lets ExoPlayer manage audio focus itself, so a focus loss arrives in
        // onPlayWhenReadyChanged with the AUDIO_FOCUS_LOSS reason; WAKE_MODE_NETWORK keeps wake
        // and Wi-Fi locks held while playing.
        player = new ExoPlayer.Builder(this)
                .setLoadControl(loadControl)
                .setAudioAttributes(
                        new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                                .build(),
                        true)
                .setWakeMode(C.WAKE_MODE_NETWORK).build();
        player.addListener(this);
        player.addAnalyticsListener(new EventLogger("RadioService"));

        MediaItem mediaItem = MediaItem.fromUri(url);
        // Any URL containing ".m3u8" in either case is played as HLS; all others go through the
        // progressive source with the default extractors.
        if (url.contains(".m3u8") || url.contains(".M3U8")) {
            DefaultHlsExtractorFactory extractorFactory = new DefaultHlsExtractorFactory(4, false);
            // With chunkless preparation off, preparing downloads media segments to learn the
            // formats instead of relying on the playlist alone.
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(false)
                    .setExtractorFactory(extractorFactory).createMediaSource(mediaItem);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                    new DefaultExtractorsFactory()).createMediaSource(mediaItem);
        }

        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    // ============ STOP / PAUSE ============
    public final void stopPlayback() {
        // Full teardown: every runnable, flag and counter is reset before the player goes, so
        // nothing posted earlier can restart playback.
        cancelProgressUpdates();
        archiveMode = false;
        archiveHandler.removeCallbacks(archiveProgressRunnable);
        archiveTracks.clear();
        paused = false;
        playRequested = false;
        // Bumped like in pausePlayback, so the session value held by in-flight stream work no
        // longer equals the current one.
        sessionId++;
        loadingStarted = false;
        connectingPending = false;
        statusMessage = null;
        statusKind = STATUS_NONE;
        mainHandler.removeCallbacks(statusRunnable);
        mainHandler.removeCallbacks(stalledRunnable);
        MainActivity.setNowPlaying(STATUS_NONE, null);
        mainHandler.removeCallbacks(loadTimeoutRunnable);
        mainHandler.removeCallbacks(retryRunnable);
        mainHandler.removeCallbacks(yandexRefreshRunnable);
        yandexSource = false;
        loadAttempts = 0;
        // Stops the footer timer; onCreate is where it is started, so it stays stopped for the
        // rest of this service instance.
        if (periodicTimer != null) {
            periodicTimer.running = false;
            periodicTimer.handler.removeCallbacks(periodicTimer.tick);
        }
        mainHandler.removeCallbacks(idleTimeoutRunnable);
        releasePlayer();
        // The status is set after the player is released; the IDLE value makes onUnbind stop the
        // service and keeps later state changes out of the foreground notification.
        playbackStatus = PLAYBACK_IDLE;
        updateMediaSessionState();
        notificationController.cancelNotification();
        audioManager.abandonAudioFocus(this);
        unregisterReceivers();
        unregisterNetworkMonitor();
        if (wifiLock != null && wifiLock.isHeld())
            wifiLock.release();
        // Ends the service; onDestroy then runs and repeats parts of this cleanup, which the
        // guards make harmless.
        stopSelf();
    }

    public final void pausePlayback() {
        // Keeps the player, its buffer and the Wi-Fi lock; only playWhenReady goes false, so
        // resumePlayback can continue without rebuilding.
        playRequested = false;
        sessionId++;
        loadingStarted = false;
        connectingPending = false;
        mainHandler.removeCallbacks(stalledRunnable);
        clearStatusMessage();
        cancelProgressUpdates();
        mainHandler.removeCallbacks(loadTimeoutRunnable);
        mainHandler.removeCallbacks(retryRunnable);
        mainHandler.removeCallbacks(yandexRefreshRunnable);
        // Without a player nothing is shown as paused and playbackStatus keeps its previous value.
        if (player != null) {
            player.setPlayWhenReady(false);
            playbackStatus = PLAYBACK_PAUSED;
            notificationController.startForeground(playbackStatus);
            updateMediaSessionState();
            JobUtils.notifyStatus(playbackStatus);
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            // Each step has its own try so a failing stop still lets release run and the field is
            // cleared.
            try {
                player.removeListener(this);
            } catch (Exception ignored) { }
            try {
                player.stop();
            } catch (Exception ignored) { }
            try {
                player.release();
            } catch (Exception ignored) { }
            player = null;
        }
        // Any pending seek belongs to the old player and is dropped even when no player existed.
        pendingSeekMs = -1;
    }

    public final void cancelProgressUpdates() {
        progressScheduled = false;
        uiHandler.removeCallbacks(progressRunnable);
    }

    // ============ MEDIA SESSION PLAYBACK STATE ============
    public final void updateMediaSessionState() {
        if (mediaSession == null || playbackStatus == null)
            return;

        // An ERROR while live playback is still wanted is reported as BUFFERING so controllers
        // keep showing a loading state during reconnects.
        int state = switch (playbackStatus) {
            case PLAYBACK_PLAYING -> PlaybackStateCompat.STATE_PLAYING;
            case PLAYBACK_PAUSED -> PlaybackStateCompat.STATE_PAUSED;
            case PLAYBACK_LOADING -> PlaybackStateCompat.STATE_BUFFERING;
            case PLAYBACK_ERROR -> playRequested && !archiveMode ? PlaybackStateCompat.STATE_BUFFERING
                    : PlaybackStateCompat.STATE_ERROR;
            default -> PlaybackStateCompat.STATE_NONE;
        };
        boolean isPlaying = state == PlaybackStateCompat.STATE_PLAYING;

        long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY_PAUSE;
        // Archive playback adds previous/next; seeking is offered only when the track times are
        // known.
        if (archiveMode) {
            long[] times = getArchiveTimes();
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
            if (player != null && times != null) {
                // The position is relative to the track inside the archive file: player at
                // 1,500,000 ms with the track starting 1,200 s into the file gives 300,000 ms.
                position = Math.max(0, player.getCurrentPosition() - times[0]);
                // Cap at the track length so the seekbar never runs past the end.
                long totalConsecutive = times[1];
                if (totalConsecutive > 0)
                    position = Math.min(position, totalConsecutive);
                actions |= PlaybackStateCompat.ACTION_SEEK_TO;
            }
        }

        // Report the actual playback speed while playing so controllers can interpolate the position.
        float reportedSpeed = (isPlaying && player != null) ? player.getPlaybackParameters().speed : 0f;

        // The elapsedRealtime timestamp plus the speed let controllers advance the position on
        // their own between updates.
        PlaybackStateCompat stateCompat = new PlaybackStateCompat.Builder()
                .setState(state, position, reportedSpeed, SystemClock.elapsedRealtime()).setActions(actions).build();
        mediaSession.setPlaybackState(stateCompat);
    }

    // ============ ARCHIVE TIME HELPERS ============
    /**
     * @return [position_ms, consecutive_ms] or null
     */
    public final long[] getArchiveTimes() {
        if (!archiveMode || archiveTrackIndex < 0 || archiveTrackIndex >= archiveTracks.size())
            return null;
        try {
            // Track starts are seconds after midnight; the offset into the file wraps by a day
            // when past ±12 h: file at 23:30 (84600), track at 00:10 (600) gives -84000, plus
            // 86400 = 2400 s.
            int absTrackSeconds = archiveTracks.get(archiveTrackIndex).startSeconds();
            int segmentOffset = absTrackSeconds - archiveStartSeconds;
            if (segmentOffset > 43200)
                segmentOffset -= 86400;
            if (segmentOffset < -43200)
                segmentOffset += 86400;
            long effectivePosition = segmentOffset * 1000L;

            long totalConsecutive;
            if (archiveTrackIndex + 1 < archiveTracks.size()) {
                int nextAbs = archiveTracks.get(archiveTrackIndex + 1).startSeconds();
                // Length to the next track modulo one day: 10:00:00 to 10:04:30 gives 270 s; gaps
                // of zero or three hours and more are treated as unknown (-1).
                int diff = (nextAbs - absTrackSeconds + 86400) % 86400;
                totalConsecutive = (diff > 0 && diff < 10800) ? diff * 1000L : -1;
            } else {
                // For the last track the length is whatever the player's duration leaves after the
                // offset, or -1 while the duration is unset or not past it.
                totalConsecutive = player != null && player.getDuration() != C.TIME_UNSET
                        && player.getDuration() > effectivePosition ? player.getDuration() - effectivePosition : -1;
            }

            return new long[] { effectivePosition, totalConsecutive };
        } catch (Exception e) {
            return null;
        }
    }

    public final long getDurationMs() {
        if (archiveMode && player != null) {
            // Live streams and an unknown archive duration both report 0.
            long duration = player.getDuration();
            if (duration != C.TIME_UNSET)
                return duration;
        }
        return 0;
    }

    public final boolean isPlayingNow() {
        // Only archive playback counts here; live playback always gives false.
        return archiveMode && player != null && player.getPlayWhenReady() && !PLAYBACK_PAUSED.equals(playbackStatus);
    }

    // ============ PLAY ARCHIVE TRACK ============
    public final void playArchiveTrack(String day, String fileName, String title, String time,
            ArrayList<ArchiveTrack> tracks, int trackIndex, int seekSeconds) {
        // Copy first: the caller may pass archiveTracks itself, which is cleared below.
        ArrayList<ArchiveTrack> tracksCopy = tracks != null ? new ArrayList<>(tracks) : null;
        // Stored before any other state so the ENDED branch can skip entries that share this file.
        this.archiveFileName = fileName != null ? fileName : "";

        // Сбрасываем статус подключения прямого эфира, чтобы он не показывался вместе с архивом
        mainHandler.removeCallbacks(stalledRunnable);
        connectingPending = false;
        clearStatusMessage();

        // archiveMode is set before the old player is released; its listener is removed first so
        // its final state callbacks do not reach this service.
        archiveMode = true;
        cancelProgressUpdates();
        if (player != null) {
            try {
                player.removeListener(this);
            } catch (Exception ignored) {
            }
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
        // archiveTracks is cleared and refilled from the copy taken above, so passing this
        // service's own list keeps its contents.
        archiveTracks.clear();
        this.archiveDay = day != null ? day : "";
        if (tracksCopy != null)
            archiveTracks.addAll(tracksCopy);
        this.archiveTrackIndex = trackIndex;
        // With no track list the ArchiveLoader thread is started with the day, file, time and
        // requested index.
        if (this.archiveTracks.isEmpty()) {
            new Thread(new ArchiveLoader(this, day, fileName, time, trackIndex, 1))
                    .start();
        }
        // Вычисляем секунды от начала дня из timestamp в имени файла (HHMMSS)
        int startSeconds = 0;
        if (fileName != null) {
            try {
                // Ищем паттерн THHMMSS
                Matcher m = Pattern.compile("T(\\d{2})(\\d{2})(\\d{2})")
                        .matcher(fileName);
                if (m.find()) {
                    startSeconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Integer.parseInt(m.group(3));
                }
            } catch (Exception ignored) {
                startSeconds = 0;
            }
        }
        this.archiveStartSeconds = startSeconds;
        archiveHandler.removeCallbacks(archiveProgressRunnable);
        // Archive progress updates start one second after the new track is requested.
        archiveHandler.postDelayed(archiveProgressRunnable, 1000);
        artworkUri = "";
        artwork = null;
        String cleaned = stripBracketedText(title != null ? title.trim() : "");
        String[] split = TrackParser.split(cleaned);
        String artist;
        String song;
        // When no artist part can be split off, the whole cleaned title serves as both artist and
        // song.
        if (!split[0].isEmpty()) {
            artist = split[0];
            song = split[1];
        } else {
            artist = cleaned;
            song = cleaned;
        }
        // An empty artist shows the app name; an empty song falls back to the cleaned title.
        artistName = artist.isEmpty() ? getString(R.string.app_name) : artist;
        songTitle = !song.isEmpty() ? song : cleaned;
        updateMediaSessionMetadata(null);
        rawTrackInfo = title != null ? title.trim() : "";
        // The key uses the split values before the display fallbacks above, matching what
        // onTrackMetadataChanged would build for the same text.
        lastMetadataKey = StringsHelper.join(artist, "|", song);

        if (!song.isEmpty()) {
            loadAlbumArt(artist, song);
        }
        int consecutiveSeconds = -1; // неизвестно
        // "H:MM[:SS]" becomes seconds, e.g. "1:02:30" → 3750; a value without a colon or with
        // non-numbers leaves -1 (unknown).
        if (time != null && !time.trim().isEmpty()) {
            try {
                String[] tc = time.trim().split(":");
                int hours = Integer.parseInt(tc[0].trim());
                consecutiveSeconds = Integer.parseInt(tc[1].trim()) * 60 + hours * 3600
                        + (tc.length > 2 ? Integer.parseInt(tc[2].trim()) : 0);
            } catch (Exception ignored) {
            }
        }
        // The stream URL is the day folder plus file name; StreamStarter gets the seek, the parsed
        // length and the file's start second on its own thread.
        String url = "https://radio-one.example/" + day + "/" + fileName;
        new Thread(new StreamStarter(this, url, seekSeconds, consecutiveSeconds, this.archiveStartSeconds))
                .start();
    }

    /** Runs the stream probe on the cached pool and waits up to 7 s for the answer. */
    public final boolean probeStream(String url) {
        Future<?> future = null;
        try {
            // Blocks the calling thread for up to 7 s; a timeout or failure cancels the probe with
            // interruption, and any result other than Boolean.TRUE counts as false.
            future = cachedExecutor.submit(new ProbeTask(this, url, 1));
            return Boolean.TRUE.equals(future.get(7000L, TimeUnit.MILLISECONDS));
        } catch (Exception e) {
            if (future != null) {
                future.cancel(true);
            }
            return false;
        }
    }

    @Override
    public final void onRebind(Intent intent) {
    }

    // ============ REACT TO ANDROID AUDIO FOCUS ============
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only focus gain is handled, restoring full volume; other focus changes are left to
        // ExoPlayer's own focus handling.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN && player != null)
            player.setVolume(1.0F);
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        // pausePlayback runs first so sessionId is bumped and the retry, timeout and refresh
        // runnables are removed before the rest of the teardown.
        pausePlayback();
        unregisterNetworkMonitor();
        if (wifiLock != null && wifiLock.isHeld())
            wifiLock.release();
        // Stop the periodic timer so it won't keep re-posting after destruction.
        if (periodicTimer != null) {
            periodicTimer.running = false;
            periodicTimer.handler.removeCallbacks(periodicTimer.tick);
        }
        try {
            notificationController.cancelNotification();
            // pausePlayback keeps the player, so it is unhooked and released here.
            if (player != null) {
                player.removeListener(this);
                player.release();
                player = null;
            }
        } catch (Exception e) {
            Log.e("RadioService", "onDestroy: ", e);
        }
        unregisterReceivers();
        cancelProgressUpdates();
        // Moves generation past every value handed to album-art requests started so far.
        generation++;
        // shutdownNow interrupts running tasks and drops queued ones; later submissions are
        // rejected, which tryLoadNextFallback and loadAlbumArt catch.
        singleExecutor.shutdownNow();
        notifyExecutor.shutdownNow();
        cachedExecutor.shutdownNow();
        // Passing null removes every pending callback and message on both handlers, including any
        // not removed individually above.
        mainHandler.removeCallbacksAndMessages(null);
        archiveHandler.removeCallbacksAndMessages(null);
        // Detach the shared session's callback and release the session unless the browser service still holds it.
        synchronized (RadioMediaBrowserService.class) {
            MediaSessionCompat sharedSession = RadioMediaBrowserService.mediaSession;
            if (sharedSession != null) {
                if (RadioMediaBrowserService.appContext != null) {
                    // A plain RadioMediaSessionCallback replaces this service's callback while the
                    // browser service's context is still set, so the session no longer calls into
                    // a destroyed service.
                    sharedSession.setCallback(new RadioMediaSessionCallback());
                }
                // The session is released and its static reference cleared only when no browser
                // service instance remains to own it.
                if (RadioMediaBrowserService.instance == null) {
                    MediaSessionCompat currentSession = RadioMediaBrowserService.mediaSession;
                    if (currentSession != null) {
                        currentSession.release();
                        RadioMediaBrowserService.mediaSession = null;
                    }
                }
            }
        }
        mediaSession = null;
        super.onDestroy();
    }

    // ============ MEDIA3 PLAYER LISTENER - METADATA / TRACKS ============
    @Override
    public final void onMetadata(Metadata metadata) {
        // Metadata is posted to the main looper, where MetadataTask handles it, since all service
        // state here is updated from the main thread.
        new Handler(Looper.getMainLooper()).post(new MetadataTask(this, metadata, 28));
    }

    /**
     * Reads the stream bitrate from the first track format that reports one (ICY header,
     * then average, then peak bitrate) and snaps it to the nearest standard MP3 rate
     * when it lies within 20% of it.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Archive files are not given a bitrate caption.
        if (archiveMode) return;

        int kbps = 0;
        for (Tracks.Group group : tracks.getGroups()) {
            // The kbps == 0 condition stops scanning as soon as one format yields a rate, and
            // makes every later group's loop end at once.
            for (int i = 0; i < group.length && kbps == 0; i++) {
                Format format = group.getTrackFormat(i);
                if (format.metadata != null) {
                    for (int m = 0; m < format.metadata.length(); m++) {
                        Metadata.Entry entry = format.metadata.get(m);
                        // Within one format a later ICY entry with a rate overwrites an earlier
                        // one; the ICY value is in bits per second, hence the division.
                        if (entry instanceof IcyHeaders && ((IcyHeaders) entry).bitrate > 0) {
                            kbps = ((IcyHeaders) entry).bitrate / 1000;
                        }
                    }
                }
                if (kbps == 0 && format.averageBitrate > 0) kbps = format.averageBitrate / 1000;
                if (kbps == 0 && format.bitrate > 0) kbps = format.bitrate / 1000;
            }
        }
        if (kbps <= 0) return;
        // snap to nearest standard MP3 bitrate
        final int[] standard = {24, 32, 48, 56, 64, 96, 112, 128, 160, 192, 256, 320};
        // Nearest standard rate, first one winning ties; it is used only when off by at most a
        // fifth: 125 → 128 (3·5 ≤ 128), 100 → 96, but 40 stays 40 (32 is nearest, 8·5 > 32).
        int best = kbps, bestDiff = Integer.MAX_VALUE;
        for (int s : standard) {
            int diff = Math.abs(s - kbps);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        if (bestDiff * 5 <= best) kbps = best;
        // Footer and status are refreshed only when the rate differs from the stored one.
        if (kbps != bitrateKbps) {
            bitrateKbps = kbps;
            broadcastFooterText();
            // keep the status line / notification in sync with the new rate
            if (statusKind == STATUS_CONNECTED && statusMessage != null) {
                statusMessage = getString(
                        R.string.status_connected, getStatusLine());
                MainActivity.setNowPlaying(statusKind, statusMessage);
                updateMediaSessionMetadata(null);
                refreshNotificationText();
            }
        }
    }

    // ============ MEDIA3 PLAYER LISTENER - PLAYBACK STATE ============
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Only a pause caused by losing audio focus counts as the user giving up playback:
        // playRequested goes false and any pending retry is dropped.
        if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
            playRequested = false;
            mainHandler.removeCallbacks(retryRunnable);
            playbackStatus = PLAYBACK_PAUSED;
            notificationController.startForeground(playbackStatus);
            updateMediaSessionState();
            JobUtils.notifyStatus(playbackStatus);
        }
    }

    @Override
    public final void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
            @NonNull Player.PositionInfo newPosition, int reason) {
        // Seeks and other jumps refresh the session so controllers re-anchor the position.
        updateMediaSessionState();
    }

    @Override
    public final void onPlayerError(@NonNull PlaybackException playbackException) {
        // Every player error goes through the station-skip logic, which returns at once in archive
        // mode or when playback is no longer wanted.
        skipToNextStation();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                playbackStatus = PLAYBACK_LOADING;
                mainHandler.removeCallbacks(loadTimeoutRunnable);
                mainHandler.removeCallbacks(stalledRunnable);
                if (!archiveMode && playRequested) {
                    // A live load gets 20 s with autoRetry on and 8 s with it off before
                    // loadTimeoutRunnable runs; READY, ENDED and IDLE remove it.
                    long timeout = autoRetry ? 20000L : 8000L;
                    mainHandler.postDelayed(loadTimeoutRunnable, timeout);
                    // The 5 s stall watchdog is added only for rebuffering after a first
                    // successful start, and not while a status line or pending connect is shown.
                    if (hasStarted && !connectingPending && statusMessage == null) {
                        mainHandler.postDelayed(stalledRunnable, 5000L);
                    }
                }
                break;

            case Player.STATE_READY:
                mainHandler.removeCallbacks(loadTimeoutRunnable);
                mainHandler.removeCallbacks(stalledRunnable);
                // A seek queued before the player was ready is applied once here and cleared, so
                // later READY states do not repeat it.
                if (pendingSeekMs > 0) {
                    long seekTarget = pendingSeekMs;
                    pendingSeekMs = -1;
                    player.seekTo(seekTarget);
                }
                // READY with playWhenReady counts as a successful start and resets the retry and
                // fallback counters; READY without it is a paused state.
                if (player.getPlayWhenReady()) {
                    playbackStatus = PLAYBACK_PLAYING;
                    hasStarted = true;
                    retryCount = 0;
                    loadAttempts = 0;
                    // Yandex: schedule the next stream-link refresh.
                    if (yandexSource)
                        scheduleYandexRefresh();

                    // After a reconnect, show the "connected" status line for a few seconds.
                    if (!archiveMode && (connectingPending || statusKind == STATUS_CONNECTING)) {
                        connectingPending = false;
                        setStatusMessage(STATUS_CONNECTED,
                                getString(R.string.status_connected, getStatusLine()));
                        mainHandler.postDelayed(statusRunnable, STATUS_DISPLAY_MS);
                        broadcastFooterText();
                    }

                    mainHandler.removeCallbacks(idleTimeoutRunnable);
                    mainHandler.postDelayed(idleTimeoutRunnable, IDLE_STOP_DELAY);

                    // With no track title yet, the main screen gets its default background.
                    if (songTitle.isEmpty()) {
                        MainActivity.loadBackground("");
                    }
                } else {
                    playbackStatus = PLAYBACK_PAUSED;
                }
                break;

            case Player.STATE_ENDED:
                mainHandler.removeCallbacks(loadTimeoutRunnable);
                mainHandler.removeCallbacks(stalledRunnable);
                playbackStatus = PLAYBACK_STOPPED;
                // Entries stored in the file that just ended are skipped, so playback moves to the
                // first later track in a different file, starting at offset 0.
                if (archiveMode && !archiveTracks.isEmpty()) {
                    int nextIndex = Math.max(archiveTrackIndex, 0) + 1;
                    while (nextIndex < archiveTracks.size()) {
                        ArchiveTrack track = archiveTracks.get(nextIndex);
                        if (!track.fileName.equals(archiveFileName)) {
                            playArchiveTrack(archiveDay, track.fileName, track.title, track.time, archiveTracks,
                                    nextIndex, 0);
                            return;
                        }
                        ++nextIndex;
                    }
                }
                // A live stream that ends while still wanted is treated like a failure and moves
                // to the next station; the return skips the shared updates below.
                if (!archiveMode && playRequested) {
                    skipToNextStation();
                    return;
                }
                break;

            case Player.STATE_IDLE:
                mainHandler.removeCallbacks(loadTimeoutRunnable);
                mainHandler.removeCallbacks(stalledRunnable);
                playbackStatus = PLAYBACK_IDLE;
                break;
        }

        // IDLE leaves the foreground notification alone so a stopped service does not bring it
        // back.
        if (!playbackStatus.equals(PLAYBACK_IDLE)) {
            notificationController.startForeground(playbackStatus);
        }
        updateMediaSessionState();
        JobUtils.notifyStatus(playbackStatus);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Unbinding stops the service only when nothing is playing or loading.
        if (playbackStatus != null && playbackStatus.equals(PLAYBACK_IDLE)) {
            stopSelf();
        }
        return super.onUnbind(intent);
    }

    /** Removes parenthesized parts (an unclosed "(" drops the rest) and collapses double spaces. */
    public static String stripBracketedText(String title) {
        if (title == null)
            return "";
        StringBuilder sb = new StringBuilder(title);
        // Each pass removes the first complete top-level group: "A (Remix (Edit)) (Live) B" loses
        // "(Remix (Edit))", then "(Live)", leaving "A B" after the space clean-up.
        boolean changed = true;
        while (changed) {
            changed = false;
            int depth = 0, start = -1;
            for (int i = 0; i < sb.length(); i++) {
                char c = sb.charAt(i);
                if (c == '(') {
                    if (depth == 0)
                        start = i;
                    depth++;
                } else if (c == ')' && depth > 0) {
                    depth--;
                    if (depth == 0 && start >= 0) {
                        sb.delete(start, i + 1);
                        changed = true;
                        break;
                    }
                }
            }
            // An unclosed "(" deletes everything from it to the end: "Title (feat. X" becomes
            // "Title".
            if (!changed && start >= 0) {
                sb.delete(start, sb.length());
            }
        }
        // Stepping i back after a deletion re-checks the same spot, so runs of three or more
        // spaces shrink to one.
        for (int i = 0; i < sb.length() - 1; i++) {
            if (sb.charAt(i) == ' ' && sb.charAt(i + 1) == ' ')
                sb.deleteCharAt(i--);
        }
        return sb.toString().trim();
    }

    public final void updateArchiveNotification() {
        try {
            String fallbackArtist = getString(R.string.app_name);
            // songTitle is split again, so a title that itself holds an artist part is shown as
            // artist and title; otherwise the app name stands in as artist.
            String fallbackTitle = songTitle != null ? songTitle : "";
            String[] split = TrackParser.split(fallbackTitle);
            String artist = fallbackArtist;
            String title = fallbackTitle;
            if (!split[0].isEmpty()) {
                artist = split[0];
                title = split[1];
            }
            notificationController.updateMetadata(artist, title);
            notificationController.startForeground(PLAYBACK_PLAYING);
        } catch (Exception e) {
            Log.e("RadioService", "updateArchiveNotification failed", e);
        }
    }

    public final void broadcastFooterText() {
        // Only station indexes 0 to 2 have a name here; any other index shows the first name.
        String stationLabel = (stationIndex >= 0 && stationIndex < 3)
                ? CountryCodes.stationNames[stationIndex]
                : CountryCodes.stationNames[0];
        String rightText;
        if (!archiveMode && streamUrl != null) {
            String bitrate = getBitrateLabel();
            String streamRegion = getSourceLabel();
            // Live captions read like "EU 128 kbps", using " · " instead of the space in
            // yandexSource mode; an empty bitrate leaves just the source label.
            rightText = streamRegion + (bitrate.isEmpty() ? "" : (yandexSource ? " · " : " ") + bitrate);
        } else {
            // Archive playback, or live before any URL, shows the region with the station name or
            // the "Ya" marker.
            rightText = yandexSource ? regionCode + " · Ya" : regionCode + " " + stationLabel;
        }
        String footerText = "\u00a9 Волна ФМ 2026 г. Иван Петров  |  " + rightText;
        // The schedule fetched by the periodic updater follows the source.
        if (periodicTimer != null && periodicTimer.scheduleText != null) footerText += "  |  " + periodicTimer.scheduleText;
        // Update the live and archive screens, whichever are open.
        if (MainActivity.bottomStripText != null) {
            new Handler(Looper.getMainLooper()).post(new FooterRunnable(footerText, 1));
        }
        if (ArchiveActivity.bottomStrip != null) {
            new Handler(Looper.getMainLooper()).post(new FooterRunnable(footerText, 0));
        }
        if (RecordingsActivity.bottomStrip != null) {
            new Handler(Looper.getMainLooper()).post(new FooterRunnable(footerText, 3));
        }
    }

    public final void setTrackInfo(String url, android.graphics.Bitmap bitmap) {
        artworkUri = url;
        MainActivity.setAlbumArt(bitmap);
        MainActivity.loadBackground(url);
        NotificationController controller = notificationController;
        android.graphics.Bitmap scaledBitmap = bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // notification art is limited to 512 px per side
            if (width > 512 || height > 512) {
                // The notification copy is scaled to at most 512 px per side keeping the ratio:
                // 1000×800 becomes 512×410; the session still gets the original bitmap.
                float scale = 512.0F / Math.max(width, height);
                scaledBitmap = android.graphics.Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
        }
        // The controller is locked while its artwork is swapped and the notification rebuilt, the
        // same lock loadAlbumArt takes when it clears the artwork.
        synchronized (controller) {
            controller.artwork = scaledBitmap;
            controller.refreshNotification();
        }
        updateMediaSessionMetadata(bitmap);
    }

    public final void onTrackMetadataChanged(String rawTitle) {
        // Null or blank titles are ignored, so gaps in stream metadata keep the current track.
        if (rawTitle == null) return;
        String trimmed = rawTitle.trim();
        if (trimmed.isEmpty()) return;
        String prevRawTitle = rawTrackInfo;
        rawTrackInfo = trimmed;
        String cleaned = stripBracketedText(trimmed);
        String[] split = TrackParser.split(cleaned);
        String artistName = split[0];
        String songTitle = split[1];
        // Text that yields neither part is dropped; a single missing part gets the unknown-artist
        // or unknown-title placeholder.
        if (artistName.isEmpty() && songTitle.isEmpty()) return;
        if (artistName.isEmpty())
            artistName = getString(R.string.unknown_artist);
        if (songTitle.isEmpty())
            songTitle = getString(R.string.unknown_title);
        this.artistName = artistName;
        this.songTitle = songTitle;
        String key = StringsHelper.join(artistName, "|", songTitle);
        // The same parsed track and the same raw text only refresh the main screen text, keeping
        // the artwork and skipping a new art lookup.
        if (key.equals(lastMetadataKey) && trimmed.equals(prevRawTitle)) {
            MainActivity.updateSongInfo(artistName, songTitle);
            return;
        }
        // A new track drops the old artwork before the lookup below so stale art is not shown.
        artwork = null;
        this.artworkUri = "";
        lastMetadataKey = key;
        if (playbackStatus != null && !playbackStatus.equals(PLAYBACK_IDLE)) {
            // While a status line is shown the notification keeps that text; it is still re-posted
            // in the foreground.
            if (statusMessage == null) notificationController.updateMetadata(artistName, songTitle);
            notificationController.startForeground(this.playbackStatus);
        }
        MainActivity.updateSongInfo(artistName, songTitle);
        updateMediaSessionMetadata(null);
        loadAlbumArt(artistName, songTitle);
    }

    public final void updateMediaSessionMetadata(android.graphics.Bitmap bitmap) {
        if (mediaSession == null)
            return;
        android.graphics.Bitmap localArtwork;
        // A usable bitmap passed in becomes the cached artwork; otherwise the cached one or the
        // default radio image is used.
        if (bitmap != null && !bitmap.isRecycled()) {
            artwork = bitmap;
            localArtwork = bitmap;
        } else {
            localArtwork = (artwork != null && !artwork.isRecycled()) ? artwork : null;
            if (localArtwork == null) {
                try {
                    localArtwork = BitmapFactory.decodeResource(getResources(), R.drawable.radio_image);
                } catch (Exception ignored) {
                    localArtwork = null;
                }
            }
        }
        // The session artwork is always 320x320.
        if (localArtwork != null && !localArtwork.isRecycled()) {
            // Session artwork is forced to 320×320, so non-square images are stretched.
            if (localArtwork.getWidth() != 320 || localArtwork.getHeight() != 320) {
                localArtwork = android.graphics.Bitmap.createScaledBitmap(localArtwork, 320, 320, true);
            }
        }

        // Duration is reported only for archive tracks with a known length; everything else gets
        // -1.
        long duration = -1;
        if (archiveMode) {
            long[] times = getArchiveTimes();
            if (times != null && times[1] > 0) duration = times[1];
        }

        MediaMetadataCompat metadata = RadioMediaBrowserService.buildMetadata(getApplicationContext(),
                artistName, songTitle, localArtwork);
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder(metadata)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration > 0 ? duration : -1);
        // Local artwork URIs (content:// or android.resource://) are also passed as art URIs.
        if (artworkUri != null && (artworkUri.startsWith("content://") || artworkUri.startsWith("android.resource://"))) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artworkUri)
                    .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, artworkUri)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, artworkUri);
        }
        metadata = builder.build();

        if (yandexSource && !archiveMode) {
            Context appContext = getApplicationContext();
            // With no title yet, show the station stub as artist/subtitle.
            boolean waitingTrack = songTitle.trim().isEmpty();
            
            Context cachedAppContext = appContext.getApplicationContext();
            MediaMetadataCompat.Builder yandexBuilder = new MediaMetadataCompat.Builder(metadata)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, cachedAppContext.getString(R.string.source_yandex_album))
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, cachedAppContext.getString(R.string.source_yandex_sub));
            
            if (waitingTrack) {
                String stub = cachedAppContext.getString(R.string.source_yandex_station);
                yandexBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, stub)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, stub);
            }
            metadata = yandexBuilder.build();
        }

        // The media id encodes day, file, title and time separated by "|" when the track is in the
        // list, else only day and file.
        if (archiveMode) {
            // The archive track is identified through the media id.
            MediaMetadataCompat.Builder b2 = new MediaMetadataCompat.Builder(metadata);
            String exactUrl;
            if (archiveTrackIndex >= 0 && archiveTrackIndex < archiveTracks.size()) {
                ArchiveTrack t = archiveTracks.get(archiveTrackIndex);
                exactUrl = "archive_track/" + archiveDay + "|" + t.fileName + "|" + t.title + "|" + (t.time != null ? t.time : "");
            } else {
                exactUrl = "archive_track/" + archiveDay + "|" + archiveFileName;
            }
            metadata = b2.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, exactUrl).build();
        }
        // Applied last, so a live status line overrides title and artist set by every branch
        // above, with the app name as artist.
        if (statusMessage != null && !archiveMode) {
            String station = getString(R.string.app_name);
            metadata = new MediaMetadataCompat.Builder(metadata)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, statusMessage)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, statusMessage)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, station)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, station)
                    .build();
        }
        mediaSession.setMetadata(metadata);
    }

    /** Shows a status line (kind 1 = connecting, 2 = connected) instead of the track title. */
    public final void setStatusMessage(int kind, String text) {
        // Any pending status-clearing callback is cancelled whenever a new status is set.
        mainHandler.removeCallbacks(statusRunnable);
        if (kind == STATUS_CONNECTING) {
            connectingPending = true;
        }
        // A repeat of the same text and kind only updates the main screen and skips rebuilding the
        // session metadata and notification.
        boolean unchanged = text != null && text.equals(statusMessage) && kind == statusKind;
        statusMessage = text;
        statusKind = kind;
        MainActivity.setNowPlaying(kind, text);
        if (unchanged) {
            return;
        }
        updateMediaSessionMetadata(null);
        refreshNotificationText();
    }

    public final void clearStatusMessage() {
        mainHandler.removeCallbacks(statusRunnable);
        // With no status shown, this only cancels the pending callback.
        if (statusMessage == null)
            return;
        statusMessage = null;
        statusKind = STATUS_NONE;
        MainActivity.setNowPlaying(STATUS_NONE, null);
        updateMediaSessionMetadata(null); // карточка → станция/логотип
        refreshNotificationText();
    }

    /** Source part of the footer caption: "RU", "EU" or "<region> · Ya". */
    public final String getSourceLabel() {
        if (yandexSource)
            return regionCode + " · Ya";
        String url = streamUrl != null ? streamUrl.toLowerCase(Locale.ROOT) : "";
        // The stream host decides the label; an unknown host falls back to the region code.
        if (url.contains("stream-two.example"))
            return "EU";
        if (url.contains("radio-one.example"))
            return "RU";
        return regionCode;
    }

    /** Compact stream-source caption for the status line: "EU" or "EU, 128 kbps". */
    public final String getStatusLine() {
        String bitrate = getBitrateLabel();
        return getSourceLabel() + (bitrate.isEmpty() ? "" : ", " + bitrate);
    }

    public final void refreshNotificationText() {
        try {
            // Archive playback without a status line is left alone here; updateArchiveNotification
            // handles its text.
            if (statusMessage != null && !archiveMode) {
                notificationController.updateMetadata(getString(R.string.app_name), statusMessage);
                return;
            }
            if (!archiveMode) {
                String artist = artistName != null && !artistName.isEmpty() ? artistName
                        : getString(R.string.app_name);
                notificationController.updateMetadata(artist, songTitle == null ? "" : songTitle);
            }
        } catch (Exception e) {
            Log.e("RadioService", "pushNotificationText failed", e);
        }
    }

    /** Bitrate caption: measured rate, else the label of the current fallback or built-in stream. */
    public final String getBitrateLabel() {
        // Order: measured bitrate, then a custom fallback name containing "kbps" for the current
        // URL, then the name of a built-in station among the first three of either list.
        if (bitrateKbps > 0) {
            return StringsHelper.concat(new StringBuilder(), bitrateKbps, " kbps");
        }
        if (!yandexSource && streamUrl != null) {
            if (fallbackUrls != null && fallbackNames != null) {
                for (int i = 0; i < fallbackUrls.length && i < fallbackNames.length; i++) {
                    if (streamUrl.equals(fallbackUrls[i])) {
                        String name = fallbackNames[i];
                        if (name != null && name.toLowerCase(Locale.ROOT).contains("kbps")) {
                            return fallbackNames[i].trim();
                        }
                    }
                }
            }
            String[][] stationLists = {CountryCodes.ruStations, CountryCodes.euStations};
            for (String[] stations : stationLists) {
                for (int i = 0; i < stations.length && i < 3; i++) {
                    if (streamUrl.equals(stations[i])) {
                        return CountryCodes.stationNames[i];
                    }
                }
            }
        }
        return "";
    }

    public final void registerReceivers() {
        // receiversRegistered becomes true only after both registrations succeed, so a failed
        // attempt is retried on the next call.
        if (receiversRegistered) {
            return;
        }
        try {
            registerReceiver(callReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
            registerReceiver(headsetReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            receiversRegistered = true;
        } catch (Exception e) {
            Log.e("RadioService", "registerPlaybackReceivers failed", e);
        }
    }

    public final void unregisterReceivers() {
        if (!receiversRegistered) {
            return;
        }
        // The flag is cleared before unregistering, and each receiver has its own try, so one
        // failure does not keep the other registered.
        receiversRegistered = false;
        try {
            unregisterReceiver(callReceiver);
        } catch (Exception e) {
            Log.e("RadioService", "unregister onCallIncome failed", e);
        }
        try {
            unregisterReceiver(headsetReceiver);
        } catch (Exception e) {
            Log.e("RadioService", "unregister onHeadPhoneDetect failed", e);
        }
    }

    public final void unregisterNetworkMonitor() {
        if (networkCallback == null) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {
            Log.e("RadioService", "unregisterNetworkCallback failed", e);
        }
        // Cleared even if unregistering failed, so playStream will register a new callback.
        networkCallback = null;
    }

    public final String getCurrentStationUrl() {
        String[] urls = fallbackUrls;
        if (urls == null || urls.length <= 0) {
            urls = "EU".equals(regionCode) ? CountryCodes.euStations : CountryCodes.ruStations;
        }
        // An index outside the chosen list falls back to its first URL.
        if (stationIndex >= 0 && stationIndex < urls.length) {
            return urls[stationIndex];
        }
        return urls[0];
    }

    public final boolean isPlayerPlaying() {
        return player != null && playbackStatus.equals(PLAYBACK_PLAYING);
    }

    public final void scheduleRetry() {
        if (!playRequested || archiveMode) return;
        mainHandler.removeCallbacks(retryRunnable);
        if (autoRetry) {
            // 2s → 4s → 8s → 16s → 30s cap
            long delay = Math.min(30000, 2000L << Math.min(retryCount, 4));
            retryCount++;
            mainHandler.postDelayed(retryRunnable, delay);
        }
    }

    // ============ YANDEX LIVE ============

    /**
     * Re-posts the periodic Yandex stream-link refresh while a Yandex source is playing.
     */
    public final void scheduleYandexRefresh() {
        // Removing first keeps at most one refresh pending; once yandexSource is cleared nothing
        // is re-posted.
        mainHandler.removeCallbacks(yandexRefreshRunnable);
        if (yandexSource) {
            mainHandler.postDelayed(yandexRefreshRunnable, REFRESH_INTERVAL);
        }
    }

    /**
     * Resets the artwork to the default images and loads cover art for the track;
     * a request still running for an older track is cancelled.
     */
    public final void loadAlbumArt(final String artistName, final String songTitle) {
        // Each request gets a new generation, and the artist|title key is passed with it to the
        // task or callback that handles the result.
        final int requestGeneration = ++generation;
        final String lastMetadataKey = StringsHelper.join(artistName, "|", songTitle);

        // An older request still running is cancelled so its answer does not arrive after this
        // one.
        if (albumArtCall != null) {
            albumArtCall.cancel();
            albumArtCall = null;
        }
        // show default radio music image instantly
        artworkUri = "";
        artwork = null;
        RoundedImageView albumView = MainActivity.albumArt;
        if (albumView != null) {
            MainActivity.clearImage(albumView);
            MainActivity.albumArt.setImageResource(R.drawable.radio_image);
        }
        ImageView backgroundView = MainActivity.backgroundImage;
        if (backgroundView != null) {
            MainActivity.clearImage(backgroundView);
            MainActivity.backgroundImage.setImageResource(R.drawable.bg_radio);
        }
        NotificationController controller = notificationController;
        // The controller's counter is bumped and its artwork cleared under its lock, so the
        // notification shows no art until a new image is set.
        synchronized (controller) {
            controller.requestCounter.incrementAndGet();
            controller.artwork = null;
            controller.refreshNotification();
        }

        // fallback text query: the raw stream title, else "artist - title"
        String fallbackQuery = rawTrackInfo != null && !rawTrackInfo.trim().isEmpty()
                ? rawTrackInfo.trim()
                : (artistName + " - " + songTitle).trim();
        // Empty or placeholder names skip the structured search and use the text query on
        // notifyExecutor; a rejection after shutdown is ignored.
        if (artistName == null || songTitle == null || artistName.isEmpty()
                || songTitle.isEmpty()
                || artistName.equals(
                        getString(R.string.unknown_artist))
                || songTitle.equals(
                        getString(R.string.unknown_title))) {
            BackgroundTask bgTask = new BackgroundTask(this, requestGeneration, fallbackQuery, lastMetadataKey, 1);
            try {
                notifyExecutor.execute(bgTask);
            } catch (RejectedExecutionException ignored) {
            }
            return;
        }
        // The structured search sends artist and title joined by a space; Retrofit's enqueue runs
        // it asynchronously and reports to AlbumArtCallback with the generation, key and text
        // query.
        albumArtCall = RestAdapter.createAlbumArtAPI()
                .getAlbumArt(StringsHelper.join(artistName, " ", songTitle), "music", 10);
        albumArtCall.enqueue(
                new AlbumArtCallback(this,
                        requestGeneration, lastMetadataKey, artistName, songTitle, fallbackQuery));
    }

}
