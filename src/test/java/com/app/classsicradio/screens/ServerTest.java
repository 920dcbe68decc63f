/*
 * Base class for the screen tests. It starts one stub server per test class, giving it the
 * server's data and keys and a temp uploads folder that tests read afterwards. Before each test it
 * resets the app, marks the active network as reaching the internet and registers a fake MP3
 * decoder. until() is the shared wait: it alternates real sleeps with running the main looper.
 */
package com.app.classsicradio.screens;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.media3.common.MimeTypes;

import com.app.classsicradio.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.RadioStubServer;

/** The screens' tests run against the replacement server, with an MP3 decoder for the player. */
public abstract class ServerTest {
    static RadioStubServer server;
    static Path uploads;

    @BeforeClass
    public static void startServer() throws Exception {
        uploads = Files.createTempDirectory("uploads");
        server = RadioStubServer.start(RadioStubServer.DATA, uploads, RadioStubServer.KEYS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** The device's network reaches the internet, and the player has an MP3 decoder. */
    @Before
    public void resetApp() {
        AppHost.reset();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), new NetworkCapabilities.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build());
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 48000, 2)).build()).build());
        // The decoder ignores its input and puts up to 4608 zero bytes into each output buffer, so
        // the player gets decoded output without real audio.
        ShadowMediaCodec.addDecoder("test.mp3", new ShadowMediaCodec.CodecConfig(4096, 4608,
                (in, out) -> out.put(new byte[Math.min(4608, out.remaining())])));
    }

    /** Runs the main looper, real time passing for worker threads, until the condition holds (at most 15 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Each pass sleeps 20 ms of real time, letting worker threads such as network calls
        // progress, and then moves the looper clock 20 ms. On timeout it returns without an error,
        // so the caller's next assertion is what fails.
        for (long end = System.nanoTime() + 15_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
