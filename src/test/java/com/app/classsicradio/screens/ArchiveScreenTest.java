/*
 * Drives the archive screen end to end against the stub server. It opens the screen from the main
 * screen's icon, loads a day's tracks, filters them by search, and plays through RadioService,
 * whose archive fields the assertions read directly. Both ArchiveActivity instances work against
 * the same service, so the second one has to find the playing track through it. The steps share
 * one test and run in order, each starting from the playback state the step before it left.
 */
package com.app.classsicradio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.app.classsicradio.AppHost;
import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The archive screen opened from the main screen, with the server's day lists
 * (today: mer_T090000.mp3 with three tracks, mer_T093000.mp3 with two) played through RadioService.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveScreenTest extends ServerTest {

    @Test
    public void daysTracksSearchAndPlayback() throws Exception {
        AppHost host = new AppHost();
        RadioService service = host.createService();
        MainActivity main = host.launch();
        main.findViewById(R.id.archive_icon).performClick();
        // The click only records an intent on the main activity's shadow. The archive activity is
        // then built from that intent, so it starts the way the click asked.
        ArchiveActivity a = Robolectric.buildActivity(ArchiveActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The day strip has 15 buttons. Tracks load asynchronously, so the adapter is polled
        // before it is counted: three tracks from the first file plus two from the second make 5.
        assertEquals(15, a.daysContainer.getChildCount());
        until(() -> a.adapter.getItemCount() > 0);
        assertEquals(5, a.adapter.getItemCount());
        assertEquals("Johann Sebastian Bach - Air on the G String", a.tracks.get(1).title);
        // The time is shown as H:MM:SS and the hour has no leading zero.
        assertEquals("9:00:08", a.tracks.get(1).time);

        // A found track plays from its own start: 10 s into its file.
        a.searchInput.setText("nocturne");
        // The filter applies as soon as the text changes, with no wait, and only the nocturne is
        // left.
        assertEquals(1, a.adapter.getItemCount());
        // RecyclerView creates no rows until it is measured and laid out. Without this 1080x1920
        // pass, getChildAt(0) would have no row to click.
        a.trackList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        a.trackList.layout(0, 0, 1080, 1920);
        a.trackList.getChildAt(0).performClick();
        assertEquals(a.currentDay, service.archiveDay);
        assertEquals("mer_T093000.mp3", service.archiveFileName);
        // The index is the track's position in the whole day list (4, the last of five), not in
        // the filtered list of one.
        assertEquals(4, service.archiveTrackIndex);
        until(() -> service.player != null && service.player.getCurrentPosition() > 0);
        assertTrue(service.player.getCurrentPosition() >= 10000);
        String date = new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date());
        // The clock shows the file's start plus the play position, so 10 s into mer_T093000.mp3
        // reads 09:30:1x after today's date in dd.MM.yyyy form.
        until(() -> a.timeDisplay.getText().toString().startsWith(date + " | 09:30:1"));
        assertTrue(a.timeDisplay.getText().toString().matches(date.replace(".", "\\.") + " \\| 09:30:1\\d"));
        assertEquals("Frederic Chopin - Nocturne Op. 9 No. 2", a.nowPlaying.getText().toString());
        assertTrue(a.seekBar.getProgress() > 450); // 10 s of 20 s: the bar follows the file

        // The screen opened again finds the playing track in the loaded list.
        ArchiveActivity again = Robolectric.buildActivity(ArchiveActivity.class).setup().get();
        until(() -> again.adapter.getItemCount() > 0);
        // The second screen is built with no intent. It can only learn the playing track from the
        // shared service, and only after its own list has loaded, hence the wait above.
        assertEquals(View.VISIBLE, again.playerBar.getVisibility());
        assertEquals(4, again.playingIndex);

        // A drag is simulated by calling the screen's own listener: start, set the progress, stop.
        // Progress 100 must bring the player back under 5 s.
        SeekBar.OnSeekBarChangeListener scrub = shadowOf(a.seekBar).getOnSeekBarChangeListener();
        scrub.onStartTrackingTouch(a.seekBar);
        a.seekBar.setProgress(100);
        scrub.onStopTrackingTouch(a.seekBar);
        assertTrue(service.player.getCurrentPosition() < 5000);

        // Each click toggles the service's playing state.
        a.btnPlayStop.performClick();
        assertFalse(service.isPlayingNow());
        a.btnPlayStop.performClick();
        assertTrue(service.isPlayingNow());

        // Previous steps the service one track back in the day list. Next is clicked only once
        // playback has resumed, and it brings both the screen and the service back to the saved
        // index.
        int index = a.playingIndex;
        a.btnPrevTrack.performClick();
        assertEquals(index - 1, service.archiveTrackIndex);
        until(service::isPlayingNow);
        a.btnNextTrack.performClick();
        assertEquals(index, a.playingIndex);
        assertEquals(index, service.archiveTrackIndex);

        // A minute back from 09:30:1x is the first file's last track, 29 min into that file.
        until(() -> service.isPlayingNow() && service.player.getCurrentPosition() >= 10000
                && service.archiveTrackIndex == 4);
        // The seek crosses a file boundary, so the file name and the playing index both change.
        // Index 2 is the last of the first file's three tracks.
        a.btnSeekMinus.performClick();
        assertEquals(2, a.playingIndex);
        assertEquals("mer_T090000.mp3", service.archiveFileName);

        // A day with no list on the server: its loading text, then the empty text with a retry.
        a.daysContainer.getChildAt(5).performClick();
        assertEquals(a.getString(R.string.loading), a.loadingText.getText().toString());
        until(() -> a.loadingText.getText().toString().contains(a.getString(R.string.net_tap_to_retry)));
        assertEquals(a.getString(R.string.net_empty) + "\n" + a.getString(R.string.net_tap_to_retry),
                a.loadingText.getText().toString());
        assertEquals(0, a.adapter.getItemCount());
    }
}
