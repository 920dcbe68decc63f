package com.app.classsicradio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;

import com.app.classsicradio.services.RadioMediaBrowserService;
import com.app.mer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Issue 10: a media browser client connects and browses the root, the archive and a day. */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowserTest {

    @Before
    public void resetApp() {
        com.app.classsicradio.AppHost.reset();
    }

    private final List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();

    @Test
    public void browsesRootArchiveDaysAndADaysErrorItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, RadioMediaBrowserService.class);
        Intent bind = new Intent("android.media.browse.MediaBrowserService").setComponent(component);
        RadioMediaBrowserService service = Robolectric.buildService(RadioMediaBrowserService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind));

        MediaBrowserCompat browser = new MediaBrowserCompat(app, component,
                new MediaBrowserCompat.ConnectionCallback(), null);
        browser.connect();
        idle(0);
        assertTrue(browser.isConnected());
        assertEquals("root", browser.getRoot());

        load(browser, "root");
        assertEquals("live_tab", children.get(0).getMediaId());
        assertEquals("archive", children.get(1).getMediaId());

        load(browser, "archive");
        assertEquals(15, children.size());
        String today = "archive_day/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        assertEquals(today, children.get(0).getMediaId());
        assertTrue(children.get(0).isBrowsable());

        // No server answers here: the day shows one error item that asks for the same day again.
        load(browser, today);
        assertEquals(1, children.size());
        assertEquals(today, children.get(0).getMediaId());
        assertFalse(children.get(0).isPlayable());
        assertEquals(app.getString(R.string.net_tap_to_retry),
                children.get(0).getDescription().getSubtitle().toString());
    }

    private void load(MediaBrowserCompat browser, String parentId) throws InterruptedException {
        children.clear();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> items) {
                children.addAll(items);
            }
        });
        idle(15000);
        browser.unsubscribe(parentId);
    }

    /** Runs the main looper until the children arrive (a day loads on a worker thread). */
    private void idle(long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (!children.isEmpty()) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
