/*
 * Plays the radio app end to end under Robolectric against a local RadioStubServer. start() copies
 * the server's data into a temp folder so each test can rewrite the playlist, catalogue, regions,
 * schedule or stream list without touching the shared files. It also gives the emulated device
 * what it lacks (an MP3 decoder, an internet-capable network, power save mode), and it creates the
 * service through AppHost before a test launches MainActivity. Tests wait with until(), which both
 * sleeps and advances the main looper, so work that takes real time and work posted to the looper
 * both move on. stop() tears down the host's service and whichever server the field holds at the
 * end.
 */
package com.app.classsicradio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.media3.common.MimeTypes;

import com.app.classsicradio.AppHost;
import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.RadioStubServer;
import unnamed.CountryCodes;
import unnamed.PeriodicUpdater;

/** Live radio, its footer, schedule and stream-list updates, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioTest {

    /** The now-playing line's colour while connected (MainActivity.updateNowPlayingText). */
    private static final int CONNECTED_COLOUR = -4589878;

    /**
     * Temp copy of RadioStubServer.DATA that is handed to the server. Tests edit files here while
     * the app runs.
     */
    private Path data;
    private Path uploads;
    /**
     * Reassigned when a test restarts the server, so stop() always stops the instance that is
     * running at the end.
     */
    private RadioStubServer server;
    private AppHost host;
    /**
     * Stays null until a test calls host.launch(); waitForTrack reads its strings, so it must be
     * set first.
     */
    private MainActivity main;
    /**
     * The service made in start(); tests read its player, wifiLock and streamUrl fields directly.
     */
    private RadioService service;

    @Before
    public void start() throws Exception {
        // An MP3 decoder for ExoPlayer: Robolectric has none of its own (host set-up)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 48000, 2)).build()).build());
        // Input buffers are 4096 bytes and output buffers 4608. Each decode writes zero bytes, at
        // most 4608 and never more than the output has room for, so with 1000 bytes left exactly
        // 1000 zeros go out.
        ShadowMediaCodec.addDecoder("test.mp3", new ShadowMediaCodec.CodecConfig(4096, 4608,
                (in, out) -> out.put(new byte[Math.min(4608, out.remaining())])));
        // The server's data in a folder of the test's own, each title 5 s on air
        data = Files.createTempDirectory("data");
        // Files.walk yields a folder before anything inside it, so each directory exists before
        // files are copied into it; the try closes the walk's stream.
        try (var files = Files.walk(RadioStubServer.DATA)) {
            for (Path from : files.collect(Collectors.toList())) {
                // Resolving the relative path as a string works even if DATA sits on another file
                // system provider, where resolve(Path) would throw ProviderMismatchException.
                Path to = data.resolve(RadioStubServer.DATA.relativize(from).toString());
                if (Files.isDirectory(from)) Files.createDirectories(to);
                else Files.copy(from, to);
            }
        }
        // Drops lines starting with # and replaces a line's leading digits with 5, so a line
        // starting "240" now starts "5". A line without leading digits is kept unchanged.
        List<String> playlist = Files.readAllLines(data.resolve("playlist.txt")).stream()
                .filter(l -> !l.startsWith("#")).map(l -> l.replaceFirst("^\\d+", "5")).collect(Collectors.toList());
        // Only the temp copy is rewritten; the shared data stays as it was.
        Files.write(data.resolve("playlist.txt"), playlist);
        uploads = Files.createTempDirectory("uploads");
        server = RadioStubServer.start(data, uploads, RadioStubServer.KEYS);
        // regionCode is static, so it outlives each test; setting it before the service exists
        // makes every test start from "RU", which the status and footer texts then show.
        RadioService.regionCode = "RU";
        // The device is online (Robolectric's network has no internet capability of its own)
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are attached to the active network, the one the app's connectivity
        // checks would ask about.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Power save mode: the equalizer's bars move by its light runnable, not by an endless
        // animator, whose frames would each move Robolectric's clock on while the looper runs
        shadowOf((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE))
                .setIsPowerSaveMode(true);
        // The service is created before any activity; each test launches MainActivity itself
        // through the same host.
        host = new AppHost();
        service = host.createService();
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including the one that has already destroyed the service itself.
        host.service.destroy();
        server.stop();
    }

    /** Runs the main looper along with real time until the condition holds, for at most 30 s. */
    private static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no wait.
        // Each round sleeps 20 ms and moves the looper clock 20 ms, and the 1500-round limit gives
        // 1500 × 20 ms = 30 s.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out: " + what, i < 1500);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Gives the notification recorded under id 555, or null before one is posted; waitForTrack
     * relies on that null.
     */
    private Notification notification() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(555);
    }

    /** Waits until song line, cover art and notification show one title of the stream; gives that title. */
    private String waitForTrack(Map<String, Integer> colours) throws InterruptedException {
        // containsKey is checked first so colours.get(song) never unboxes a null. The art must be
        // a RoundedDrawable whose source bitmap has the entry's colour at pixel (10, 10). The
        // notification's text, " - " and its title must rebuild the song line, e.g. text "A" and
        // title "B" match "A - B".
        until("song line, cover art and notification of one title", () -> {
            String song = text(MainActivity.songInfoText);
            Drawable art = MainActivity.albumArt.getDrawable();
            Notification shown = notification();
            return colours.containsKey(song) && art instanceof RoundedDrawable
                    && ((RoundedDrawable) art).getSourceBitmap().getPixel(10, 10) == colours.get(song)
                    && shown != null && song.equals(shown.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + " - " + shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        });
        // While playing, the first notification action is Pause and the second Stop.
        Notification.Action[] actions = notification().actions;
        assertEquals(main.getString(R.string.pause), actions[0].title);
        assertEquals(main.getString(R.string.stop), actions[1].title);
        // Read again after the wait; the condition held on the last check, so this is the title
        // that was verified.
        return text(MainActivity.songInfoText);
    }

    @Test
    public void playShowsStatusTitlesCoverArtAndNotificationAndNextPressPauses() throws Exception {
        // "Artist - Title" of each catalogue entry, and the colour of its artwork
        Map<String, Integer> colours = new HashMap<>();
        // Each line is split on "|" before the # check, so comment lines are split too but never
        // stored. Field 0 is the artist, field 1 the title and field 5 a hex colour.
        for (String line : Files.readAllLines(data.resolve("catalogue.txt"), StandardCharsets.UTF_8)) {
            String[] e = line.split("\\|");
            // OR-ing in 0xFF000000 makes the colour opaque ARGB, as getPixel returns it: "FF0000"
            // becomes 0xFFFF0000.
            if (!line.startsWith("#")) colours.put(e[0] + " - " + e[1], 0xFF000000 | Integer.parseInt(e[5], 16));
        }
        main = host.launch();
        TextView status = main.findViewById(R.id.nowPlayingText);
        main.findViewById(R.id.fab_play).performClick();
        // Connected means the player is playing and the status line has the connected colour and
        // the region and bitrate text; "RU" comes from start().
        until("connected", () -> service.isPlayerPlaying() && status.getCurrentTextColor() == CONNECTED_COLOUR
                && text(status).equals(main.getString(R.string.status_connected, "RU, 128 kbps")));

        String first = waitForTrack(colours);
        // Titles last 5 s in the edited playlist, so the next one comes well inside until()'s 30
        // s.
        until("the next title", () -> !text(MainActivity.songInfoText).equals(first));
        // The new title must also get its own cover art and notification.
        waitForTrack(colours);

        // A second press of the same button pauses rather than stops: playWhenReady goes false and
        // the first notification action turns into Play.
        main.findViewById(R.id.fab_play).performClick();
        assertFalse(service.player.getPlayWhenReady());
        assertEquals(main.getString(R.string.play), notification().actions[0].title);

        // Destroyed while paused: the Wi-Fi lock taken for playback goes with the service
        assertTrue(service.wifiLock.isHeld());
        host.service.destroy();
        assertFalse(service.wifiLock.isHeld());
    }

    @Test
    public void regionPicksStationListAndAFailedStreamMovesDownIt() throws Exception {
        // Maps both loopback addresses, IPv4 and IPv6, to Germany. The lookup made from the test
        // device then lands there, and the next line waits for the app to turn that into "EU".
        Files.writeString(data.resolve("regions.txt"), "127.0.0.0/8 DE Germany\n::1/128 DE Germany\n");
        main = host.launch();
        until("region lookup", () -> "EU".equals(RadioService.regionCode));
        // The server is stopped only after the region is known, so the region lookup succeeds and
        // the first stream fails.
        server.stop();
        TextView status = main.findViewById(R.id.nowPlayingText);
        main.findViewById(R.id.fab_play).performClick();
        until("error text", () -> text(status).equals(main.getString(R.string.status_radio_unavailable)));
        // After the failure the service has moved down to the EU list's second entry.
        assertEquals(CountryCodes.euStations[1], service.streamUrl);

        // Restarted on the same folders and keys; the field is reassigned so stop() stops this
        // one.
        server = RadioStubServer.start(data, uploads, RadioStubServer.KEYS);
        until("the retry connects", () -> service.isPlayerPlaying()
                && text(status).equals(main.getString(R.string.status_connected, "EU, 128 kbps")));
        // The retry connects on that same second entry; it neither goes back to the first nor
        // moves further down.
        assertEquals(CountryCodes.euStations[1], service.streamUrl);
    }

    @Test
    public void footerFollowsScheduleAndStreamListUpdateMovesLiveStream() throws Exception {
        main = host.launch();
        TextView footer = MainActivity.bottomStripText;
        // The stream lists are stored here in List.toString form, e.g. "[a, b]".
        SharedPreferences prefs = main.getSharedPreferences("notify_prefs", Context.MODE_PRIVATE);
        Files.writeString(data.resolve("schedules/mer.txt"), "00:00 Programme one\n");
        // Moves the clock by one PeriodicUpdater interval so the next round of updates falls due
        // after the schedule edit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PeriodicUpdater.INTERVAL_MS));
        until("footer with the schedule, stream list stored", () -> prefs.contains("stream_labels")
                && text(footer).endsWith("|  RU 128 kbps  |  00:00 Programme one"));
        // Before the update, both streams are stored with their labels, the main one first.
        assertEquals("[http://radio.example:8011/stream, http://stream.example:8011/reserve]", prefs.getString("stream_urls", ""));
        assertEquals("[Main stream, Reserve stream]", prefs.getString("stream_labels", ""));
        main.findViewById(R.id.fab_play).performClick();
        until("playing", () -> service.isPlayerPlaying());

        // The schedule changes and the stream list shrinks to the reserve stream alone. After one
        // more interval, the playing service must switch its media item to that URL and keep
        // playing.
        Files.writeString(data.resolve("schedules/mer.txt"), "00:00 Programme two\n");
        Files.writeString(data.resolve("streams.txt"), "http://stream.example:8011/reserve Reserve\n");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PeriodicUpdater.INTERVAL_MS));
        until("new schedule and stream", () -> text(footer).endsWith("  |  00:00 Programme two") && service.isPlayerPlaying()
                && "http://stream.example:8011/reserve".equals(service.player.getCurrentMediaItem().localConfiguration.uri.toString()));
        assertEquals("[http://stream.example:8011/reserve]", prefs.getString("stream_urls", ""));
        assertEquals("[Reserve]", prefs.getString("stream_labels", ""));
    }
}
