/*
 * Checks the recordings screen with one file placed in the app's files folder. The row shows the
 * file's name and the duration read from media metadata, a tap plays it, delete is refused with a
 * dialog, and rename ignores a blank name but renames both the file and the list entry for a real
 * one. The metadata and the player info are given to Robolectric's shadows, since the three-byte
 * file is not real audio. With no files, the screen opens an empty dialog whose button finishes
 * it.
 */
package com.app.classsicradio.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.mer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** The recordings screen: list with duration, play on tap, rename, "cannot delete". */
@RunWith(RobolectricTestRunner.class)
public class RecordingsScreenTest {

    /**
     * This class does not extend ServerTest, so it resets the app itself and runs without the
     * server.
     */
    @Before
    public void resetApp() {
        com.app.classsicradio.AppHost.reset();
    }

    @Test
    public void listsPlaysRenamesAndRefusesDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "stream.mp3");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // 3725900 ms is 3725.9 s, shown as 1:02:05 (one hour, two minutes, five seconds): the
        // fraction is dropped, not rounded.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3725900");
        // The player shadow needs the same path registered, with the same duration, so that the
        // player can open this path and the tap starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3725900, 0));

        RecordingsActivity activity = Robolectric.buildActivity(RecordingsActivity.class).setup().get();
        View row = firstRow(activity);
        assertEquals("stream.mp3", ((TextView) row.findViewById(R.id.recording_name)).getText().toString());
        assertEquals("1:02:05", ((TextView) row.findViewById(R.id.recording_duration)).getText().toString());

        row.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        row.findViewById(R.id.btn_delete).performClick();
        // The looper is idled so that any pending work, including showing the dialog, has run
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.recordings_cannot_delete_title),
                ((TextView) refusal.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The file is still there: delete only shows the refusal.
        assertTrue(file.exists());
        refusal.dismiss();

        row.findViewById(R.id.btn_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(rename.getWindow().getDecorView());
        // Two spaces count as no name, so confirming leaves the file untouched.
        input.setText("  ");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(file.exists());

        row.findViewById(R.id.btn_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rename = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(rename.getWindow().getDecorView()).setText("concert");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The typed name gets .mp3 added and the file stays in the same folder.
        File renamed = new File(app.getFilesDir(), "concert.mp3");
        assertFalse(file.exists());
        assertTrue(renamed.exists());
        // Entry 0 of the screen's list now carries both the new name and the new path.
        assertEquals("concert.mp3", activity.recordings.get(0).getName());
        assertEquals(renamed.getAbsolutePath(), activity.recordings.get(0).getPath());
        // Confirming a rename also starts an activity; the test only checks that one was started.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noRecordingsShowsTheEmptyDialogWhoseButtonCloses() {
        RecordingsActivity activity = Robolectric.buildActivity(RecordingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.recordings_empty),
                ((TextView) empty.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty dialog's positive button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * Forces a measure and layout so that RecyclerView creates its rows, then returns the first
     * row, or null if there is none.
     */
    private static View firstRow(RecordingsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recordings_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, or null if there is none,
     * in which case the caller would fail at setText.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
