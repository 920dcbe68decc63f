/*
 * Acts as a media browser client against RadioMediaBrowserService. It connects through a
 * hand-wired bind and walks the catalogue tree: root, the live tab, the archive days, and one
 * day's tracks. It then feeds transport commands straight into the session's callback binder.
 * These start RadioService and move it between live play, pause, an archive track and stop, each
 * checked through the service's public fields. The children field holds whatever the latest load()
 * subscription delivered.
 */
package com.app.classsicradio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.media.session.ISessionCallback;

import com.app.classsicradio.AppHost;
import com.app.classsicradio.services.RadioMediaBrowserService;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A media browser client browses the catalogue and plays from it through RadioService. */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowserTest extends ServerTest {

    /**
     * The package name given as the calling client in every session command.
     */
    private static final String CAR = "com.example.car";
    /**
     * load() clears this first and then fills it, so it only ever holds the latest parent's
     * children.
     */
    private final List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();
    private Application app;
    private RadioService radio;

    @Test
    public void browsesAndPlaysLiveAndArchive() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, RadioMediaBrowserService.class);
        Intent bind = new Intent("android.media.browse.MediaBrowserService").setComponent(component);
        RadioMediaBrowserService service = Robolectric.buildService(RadioMediaBrowserService.class, bind).create().get();
        // Robolectric does not resolve service binds on its own. This maps the bind intent to the
        // service's own binder before the browser connects.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind));

        MediaBrowserCompat browser = new MediaBrowserCompat(app, component,
                new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        until(browser::isConnected);
        shadowOf(app).clearStartedServices(); // the bind's intent
        assertEquals("root", browser.getRoot());
        load(browser, "root");
        assertEquals("live_tab", children.get(0).getMediaId());
        assertEquals("archive", children.get(1).getMediaId());
        load(browser, "live_tab");
        assertEquals("live", children.get(0).getMediaId());
        assertTrue(children.get(0).isPlayable());
        load(browser, "archive");
        // Fifteen archive days, as on the archive screen. Index 0 is today and index 5 has no list
        // on the server.
        assertEquals(15, children.size());
        String today = children.get(0).getMediaId();
        String noList = children.get(5).getMediaId();

        load(browser, today);
        assertEquals(5, children.size());
        assertEquals("Frederic Chopin - Nocturne Op. 9 No. 2", children.get(4).getDescription().getTitle().toString());
        String chopin = children.get(4).getMediaId();
        load(browser, noList);
        // An empty day gives one placeholder item that cannot be played, not an empty list. load()
        // depends on this, because it waits for a non-empty list.
        assertEquals(1, children.size());
        assertFalse(children.get(0).isPlayable());
        assertEquals(app.getString(R.string.net_empty), children.get(0).getDescription().getTitle().toString());
        assertEquals(app.getString(R.string.net_tap_to_retry), children.get(0).getDescription().getSubtitle().toString());

        // Robolectric has no media session service to carry a controller's commands: its side,
        // the session's callback binder, takes them. The radio isn't running: the browser's
        // session callback starts it.
        ISessionCallback controls = ReflectionHelpers.getField(
                RadioMediaBrowserService.mediaSession.getMediaSession(), "mCbStub");
        // "live" is the id of the live item. While the radio is not running, the command only
        // shows up as a started-service intent, which the test then turns into a real
        // RadioService.
        controls.onPlayFromMediaId(CAR, 1, 1, "live", null);
        until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        // startCommand hands the captured intent to the new service, so it sees the action the
        // session callback asked for.
        radio = Robolectric.buildService(RadioService.class, start).create().startCommand(0, 1).get();
        until(radio::isPlayerPlaying);
        assertTrue(radio.isPlayerPlaying());
        // Now the running radio's own session callback takes the client's commands.
        controls.onPause(CAR, 1, 1);
        // The pause is observed through playRequested turning false.
        until(() -> !radio.playRequested);
        assertFalse(radio.playRequested);

        // The track's media id alone is enough to find file mer_T093000.mp3 and track 4. Playback
        // starts 10 s into the file, as it does from the archive screen.
        controls.onPlayFromMediaId(CAR, 1, 1, chopin, null);
        until(() -> radio.archiveMode);
        assertTrue(radio.archiveMode);
        assertEquals("mer_T093000.mp3", radio.archiveFileName);
        until(() -> radio.archiveTrackIndex == 4 && radio.player != null && radio.player.getCurrentPosition() > 0);
        assertEquals(4, radio.archiveTrackIndex);
        assertTrue(radio.player.getCurrentPosition() >= 10000);
        // Stop leaves archive mode and also drops the player, which becomes null.
        controls.onStop(CAR, 1, 1);
        until(() -> !radio.archiveMode);
        assertFalse(radio.archiveMode);
        assertNull(radio.player);
    }

    @Test
    public void carConnectingStartsTheRadioUnlessItRuns() {
        app = RuntimeEnvironment.getApplication();
        RadioMediaBrowserService service = Robolectric.buildService(RadioMediaBrowserService.class).create().get();
        service.onGetRoot("com.google.android.projection.gearhead", 1, null);
        // idle() runs the pending work so that the start request can be seen. With the radio not
        // running, the action is .ACTION_PLAY.
        AppHost.idle();
        assertEquals(".ACTION_PLAY", shadowOf(app).getNextStartedService().getAction());
        // Only the static flag is set; no RadioService is created. Even so, the second connection
        // starts nothing.
        RadioService.isRunning = true;
        service.onGetRoot("com.google.android.projection.gearhead", 1, null);
        AppHost.idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Subscribes, waits until the callback has delivered a non-empty list, then unsubscribes so a
     * later load on the same browser gets no more items for this parent. A parent that delivers
     * nothing would use up the full 15 s wait and leave children empty.
     */
    private void load(MediaBrowserCompat browser, String parentId) throws InterruptedException {
        children.clear();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> items) {
                children.addAll(items);
            }
        });
        until(() -> !children.isEmpty());
        browser.unsubscribe(parentId);
    }
}
