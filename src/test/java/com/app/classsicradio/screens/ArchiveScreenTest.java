package com.app.classsicradio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.mer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ArchiveTrack;
import unnamed.DispatchTask;

/**
 * Issue 8: fifteen day cards, a day whose list can't be had shows its message with "tap to
 * retry", a loaded list is searched, and a tapped track is played from its start.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveScreenTest {

    @Before
    public void resetApp() {
        com.app.classsicradio.AppHost.reset();
    }

    @Test
    public void daysListSearchAndPlay() throws Exception {
        ArchiveActivity a = Robolectric.buildActivity(ArchiveActivity.class).setup().get();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        assertEquals(15, a.daysContainer.getChildCount());
        assertEquals(today, a.currentDay);

        // No server answers here: the loader's failure shows its message and a retry.
        long end = System.currentTimeMillis() + 15000;
        while (!a.loadingText.getText().toString().contains(a.getString(R.string.net_tap_to_retry))
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(a.loadingText.getText().toString().contains(a.getString(R.string.net_tap_to_retry)));
        assertTrue(a.loadingText.hasOnClickListeners());

        // The loader's result as it reaches the screen (DispatchTask case 0 on its handler).
        ArrayList<ArchiveTrack> tracks = new ArrayList<>();
        tracks.add(new ArchiveTrack("mer_T090000.mp3", "Bach - Toccata", "09:00"));
        tracks.add(new ArchiveTrack("mer_T090000.mp3", "Mozart - Requiem", "09:12:30"));
        a.handler.post(new DispatchTask(a, today, tracks, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.loadingText.getVisibility());
        assertEquals(2, a.adapter.getItemCount());

        a.searchInput.setText("requiem");
        assertEquals(1, a.adapter.getItemCount());
        a.trackList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        a.trackList.layout(0, 0, 1080, 1920);
        a.trackList.getChildAt(0).performClick();

        assertEquals(1, a.playingIndex);
        assertEquals(View.VISIBLE, a.playerBar.getVisibility());
        assertEquals("Mozart - Requiem", a.nowPlaying.getText().toString());
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals("mer_T090000.mp3", start.getStringExtra("com.app.classsicradio.extra.ARCHIVE_FILE"));
        assertEquals(today, start.getStringExtra("com.app.classsicradio.extra.ARCHIVE_DAY"));

        // Another day card becomes the active one and loads its own day.
        Button third = (Button) a.daysContainer.getChildAt(2);
        third.performClick();
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(a.getString(R.string.loading), a.loadingText.getText().toString());
    }
}
