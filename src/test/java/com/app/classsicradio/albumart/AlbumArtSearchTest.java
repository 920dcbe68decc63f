package com.app.classsicradio.albumart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.classsicradio.models.AlbumArt;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RadioStubServer;

/** The cover-art search as RadioService.loadAlbumArt asks it, answered by the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AlbumArtSearchTest {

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
    public void searchFindsTheTrackAndItsArtworkLoads() throws Exception {
        ApiInterface api = RestAdapter.createAlbumArtAPI();
        CallbackAlbumArt found = api.getAlbumArt("Johann Sebastian Bach Air on the G String", "music", 10).execute().body();

        assertEquals(1, found.resultCount);
        AlbumArt art = found.results.get(0);
        assertTrue(ArtMatcher.artistMatchesStrict("Johann Sebastian Bach", art.artistName));
        assertTrue(ArtMatcher.titleEquals("Air on the G String", art.trackName));
        // AlbumArtCallback asks for the large size
        BufferedImage image = ImageIO.read(new URL(art.artworkUrl100.replace("100x100bb", "1000x1000bb")));
        assertEquals(1000, image.getWidth());
        assertEquals(0x3B5BA5, image.getRGB(500, 500) & 0xFFFFFF);

        assertEquals(0, api.getAlbumArt("Bach Nocturne", "music", 10).execute().body().results.size());
    }
}
