/*
 * Plays a real stream from RadioStubServer, records it to the app's files directory, compares the
 * saved bytes with the served stream, and checks the rules for banner and interstitial ads. The
 * server is started once for the whole class. Before each test the AppHost statics are reset and a
 * zero-filling MP3 decoder is registered; after each test blank-ad delivery is turned off.
 * Playback and recording need real time for background threads, so they use AppHost.runFor. Ad
 * timing uses the looper's clock, and stored times are edited by hand because the app's wall clock
 * barely moves.
 */
package com.app.classsicradio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MimeTypes;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.mer.R;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.StandInAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import server.RadioStubServer;
import unnamed.InterstitialManager;

/** Recording the playing stream and the ads' rules on the screens. */
@RunWith(RobolectricTestRunner.class)
public class RecordingAndAdsTest {

    private static RadioStubServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The server runs with its built-in data and keys and a fresh temporary upload directory,
        // and every test in the class shares it.
        server = RadioStubServer.start(RadioStubServer.DATA, Files.createTempDirectory("uploads"), RadioStubServer.KEYS);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Before
    public void mp3Decoder() {
        // Statics are cleared before every test, including the restart test, whose second launch
        // goes without createService.
        AppHost.reset();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 48000, 2)).build()).build());
        // The decoder discards its input and writes up to 4608 zero bytes per output buffer, so
        // decoding yields silence of the expected size.
        ShadowMediaCodec.addDecoder("test.mp3", new ShadowMediaCodec.CodecConfig(4096, 4608,
                (in, out) -> out.put(new byte[Math.min(4608, out.remaining())])));
    }

    @After
    public void noAds() {
        // Only the interstitial tests switch blank-ad delivery on; turning it off after each test
        // keeps it from reaching the next one.
        StandInAds.deliverBlankAds(false);
    }

    /**
     * Polls isPlaying up to 100 times with 100 ms of real time each, so playback gets about 10 s
     * to start before the assertion fails.
     */
    private static void play(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.fab_play).performClick();
        for (int i = 0; i < 100 && !main.isPlaying(); i++) AppHost.runFor(100);
        assertTrue(main.isPlaying());
    }

    /**
     * Lays the view out at a fixed 1080×1920, so screen locations and heights are real numbers; it
     * is called again whenever new views appear.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Reads the resource id the icon's current drawable was created from, so icon changes can be
     * compared with drawable ids.
     */
    private static int iconRes(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * The tap only records a start request, so the activity is built from that intent and idled
     * until the work posted during its creation has run.
     */
    private static RecordingsActivity openRecordings(MainActivity main) {
        main.findViewById(R.id.record_list_icon).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordingsActivity.class.getName(), next.getComponent().getClassName());
        RecordingsActivity recordings = Robolectric.buildActivity(RecordingsActivity.class, next).setup().get();
        AppHost.idle();
        return recordings;
    }

    @Test
    public void recordTapsSaveTheStreamAndTheRecordingsScreenListsIt() throws Exception {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        play(main);
        View root = main.getWindow().getDecorView();
        layout(root);

        main.recordIcon.performClick();
        // Half a second of looper time lets the recorder start and the tip reach full scale; the
        // layout call that follows places the new tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout(root);
        assertTrue(main.started);
        assertTrue(main.audioRecorder.recording);
        assertEquals(R.drawable.mic_filled, iconRes(main.recordIcon));
        TextView tip = (TextView) main.tipsManager.views.get(R.id.record_icon);
        assertEquals(main.getString(R.string.recording_started), tip.getText().toString());
        assertSame(main.findViewById(R.id.main), tip.getParent());
        assertEquals(1f, tip.getScaleY(), 0f);
        int[] tipAt = new int[2];
        int[] iconAt = new int[2];
        tip.getLocationOnScreen(tipAt);
        main.recordIcon.getLocationOnScreen(iconAt);
        // The tip's bottom edge must sit exactly on the icon's top. For example, an icon at y 1700
        // and a tip 120 high put the tip's top at 1580.
        assertEquals(iconAt[1], tipAt[1] + tip.getHeight());

        // A second of real time lets the background recorder write part of the stream.
        AppHost.runFor(1000);
        main.recordIcon.performClick();
        assertFalse(main.started);
        assertFalse(main.audioRecorder.recording);
        assertEquals(main.getString(R.string.recording_ended), ShadowToast.getTextOfLatestToast());
        // Stopping removes the tip from both the manager's map and the layout.
        assertTrue(main.tipsManager.views.isEmpty());
        assertNull(tip.getParent());
        assertEquals(R.drawable.mic_simple, iconRes(main.recordIcon));

        // Only .mp3 files in the files directory count, and exactly one must exist.
        File[] saved = main.getFilesDir().listFiles((dir, name) -> name.endsWith(".mp3"));
        assertEquals(1, saved.length);
        byte[] recorded = Files.readAllBytes(saved[0].toPath());
        // At least 16000 bytes must have been saved during about a second of recording.
        assertTrue(recorded.length >= 16000);
        try (InputStream in = new URL("http://radio.example:8011/stream").openStream()) {
            // The saved bytes must equal the start of the stream as served, byte for byte, so
            // nothing was dropped or altered.
            assertArrayEquals(in.readNBytes(recorded.length), recorded);
        }

        RecordingsActivity recordings = openRecordings(main);
        RecyclerView list = recordings.findViewById(R.id.recordings_list);
        // The RecyclerView creates its child views only after layout, so the list is laid out
        // before counting.
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals(saved[0].getName(),
                ((TextView) list.getChildAt(0).findViewById(R.id.recording_name)).getText().toString());
    }

    @Test
    public void mainScreenBannerGetsTheAnswerAndARestartInTheAdFreeWindowHasNone() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        LinearLayout container = main.findViewById(R.id.adContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The banner view is the container's first child once launch has finished.
        assertTrue(container.getChildAt(0) instanceof BannerAdView);
        // The stand-in's "no ad" reached the controller, which scheduled its retry.
        assertFalse(main.adController.loadInProgress);
        assertEquals(1, main.adController.retryCount);

        // Sets a point five minutes ahead of the wall clock; the app shows no ads before it.
        main.getSharedPreferences("ad_settings", Context.MODE_PRIVATE).edit()
                .putLong("disabled_until", System.currentTimeMillis() + 300000L).commit();
        // The first main screen is torn down before the second launch, so only one main screen is
        // alive.
        host.main.pause().stop().destroy();
        // The new AppHost launches without createService, so it uses the service statics left by
        // this test.
        MainActivity restarted = new AppHost().launch();
        assertEquals(View.GONE, restarted.findViewById(R.id.adContainer).getVisibility());
        assertNull(restarted.adController);
    }

    @Test
    public void leavingRecordingsShowsTheInterstitialOncePerFourMinutes() {
        // With blank ads delivered, the interstitial loads and can be shown.
        StandInAds.deliverBlankAds(true);
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        InterstitialManager ads = InterstitialManager.getInstance(main);
        SharedPreferences prefs = main.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);

        RecordingsActivity first = openRecordings(main);
        // Opening recordings leaves an interstitial loaded, and leaving the screen shows it.
        assertNotNull(ads.ad);
        first.getOnBackPressedDispatcher().onBackPressed();
        // Showing stores the time of the show and drops the used ad.
        long shownAt = prefs.getLong("interstitial_last_shown", 0);
        assertTrue(shownAt > 0);
        assertNull(ads.ad);
        // The idle lets the screen finish after the ad, and showing returns to false.
        AppHost.idle();
        assertTrue(first.isFinishing());
        assertFalse(ads.showing);

        // Three minutes on the ad is loaded again but not shown: the screen just closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        RecordingsActivity second = openRecordings(main);
        // The reloaded ad is kept, to check below that leaving the screen does not consume it.
        InterstitialAd waiting = ads.ad;
        assertNotNull(waiting);
        second.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(second.isFinishing());
        assertSame(waiting, ads.ad);
        assertEquals(shownAt, prefs.getLong("interstitial_last_shown", 0));

        // Four minutes on it shows again (the app's wall clock stands still: the stored time is moved back).
        prefs.edit().putLong("interstitial_last_shown", shownAt - 240000L).commit();
        // A minute of looper time runs any pending reload before the third visit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        openRecordings(main).getOnBackPressedDispatcher().onBackPressed();
        assertNull(ads.ad);
        // The check uses >= because the new show time comes from the wall clock, which may not
        // have moved since shownAt.
        assertTrue(prefs.getLong("interstitial_last_shown", 0) >= shownAt);
    }

    @Test
    public void noInterstitialWhileTheRadioPlaysOneAfterItIsPaused() throws Exception {
        StandInAds.deliverBlankAds(true);
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        InterstitialManager ads = InterstitialManager.getInstance(main);
        // One second of looper time lets the preload finish before play starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        InterstitialAd preloaded = ads.ad;
        assertNotNull(preloaded);
        play(main);

        RecordingsActivity recordings = openRecordings(main);
        recordings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(recordings.isFinishing());
        // While the radio plays, leaving recordings finishes the screen and leaves the preloaded
        // ad unused.
        assertSame(preloaded, ads.ad);

        main.findViewById(R.id.fab_play).performClick();
        // Pausing is handled off the main thread, so real time passes before isPlaying is read.
        AppHost.runFor(300);
        assertFalse(main.isPlaying());
        // After another 1.5 s of looper time the interstitial has been shown, and a fresh ad has
        // taken the preloaded one's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(main.getSharedPreferences("ad_settings", Context.MODE_PRIVATE)
                .getLong("interstitial_last_shown", 0) > 0);
        assertNotSame(preloaded, ads.ad);
    }
}
