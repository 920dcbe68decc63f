package com.app.classsicradio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import server.RadioStubServer;

/** The live stream that RadioService plays, through Media3's ExoPlayer, from the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamPlaybackTest {

    private static RadioStubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = RadioStubServer.start(RadioStubServer.DATA, Files.createTempDirectory("uploads"), RadioStubServer.KEYS);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void streamPlaysWithTheTitleThatRecentlyPlayedGives() throws Exception {
        // An MP3 decoder for the player: Robolectric has none of its own
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MimeTypes.AUDIO_MPEG, 48000, 2)).build()).build());
        ShadowMediaCodec.addDecoder("test.mp3", new ShadowMediaCodec.CodecConfig(4096, 4608,
                (in, out) -> out.put(new byte[Math.min(4608, out.remaining())])));
        List<String> titles = new ArrayList<>();
        ExoPlayer player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onMetadata(Metadata metadata) {
                for (int i = 0; i < metadata.length(); i++) {
                    if (metadata.get(i) instanceof IcyInfo) titles.add(((IcyInfo) metadata.get(i)).title);
                }
            }
        });
        player.setMediaItem(MediaItem.fromUri("http://radio.example:8011/stream"));
        player.prepare();
        player.play();
        for (int i = 0; i < 500 && (titles.isEmpty() || !player.isPlaying()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        boolean playing = player.isPlaying();
        player.release();
        assertTrue(playing);

        // AbstractValueDecoder.fetchRecentTrack's reading: the first track, played within 360 s
        String body;
        try (InputStream in = new URL("https://radio.api.music.yandex.ru/radio/v1/stations/"
                + "marij-el-radio/streams/marij-el-radio-russia/recently-played").openStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray tracks = new JSONObject(body).getJSONArray("tracks");
        JSONObject now = tracks.getJSONObject(0);
        assertTrue(Instant.now().getEpochSecond() - now.getLong("timestamp") <= 360);
        JSONObject track = now.getJSONObject("track");
        assertEquals(titles.get(0), track.getString("artist") + " - " + track.getString("title"));
        JSONObject before = tracks.getJSONObject(1);
        assertTrue(before.getLong("timestamp") < now.getLong("timestamp"));
        assertNotEquals(track.getString("title"), before.getJSONObject("track").getString("title"));
    }
}
