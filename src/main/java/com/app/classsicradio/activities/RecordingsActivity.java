/*
 * Lists the .mp3 files in the app's private files directory in a RecyclerView. onCreate sets up
 * insets, the toolbar with an up arrow, ads (skipped on automotive devices and in car UI mode) and
 * a back-press callback, then scans the directory and gives the list to RecordingsAdapter. When
 * nothing is found, a dialog that can't be cancelled offers only a way back, which finishes the
 * screen. Delete on an item opens a notice that the recording can't be deleted. The up arrow goes
 * through the interstitial manager before finishing.
 */
package com.app.classsicradio.activities;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.models.Recording;
import com.app.mer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;

import unnamed.BackPressCallback;
import unnamed.InterstitialManager;
import unnamed.PlaybackManager;
import unnamed.RecordingsAdapter;
import unnamed.ObjectAdapter;
import unnamed.YandexBannerController;

public class RecordingsActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and passed to the adapter as its data.
     */
    public ArrayList<Recording> recordings;
    public RecordingsAdapter recordingsAdapter;
    public MediaPlayer mediaPlayer;
    /**
     * Static, so it holds the bottom strip view of the most recently created instance.
     */
    public static TextView bottomStrip;
    public PlaybackManager playbackManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars, so window insets reach the listener set on
        // the root view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_recordings);
        View mainView = findViewById(R.id.main);
        ObjectAdapter insetsListener = new ObjectAdapter(8);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        mediaPlayer = new MediaPlayer();
        playbackManager = PlaybackManager.getInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = getString(R.string.recordings_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);
        }

        bottomStrip = findViewById(R.id.bottom_strip);

        boolean isAutomotive = getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
        // The mask keeps only the UI mode type bits and drops the night-mode bits, so the car-mode
        // check works in any theme.
        int uiModeType = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK;
        boolean isCarMode = uiModeType == android.content.res.Configuration.UI_MODE_TYPE_CAR;

        if (!isAutomotive && !isCarMode) {
            LinearLayout adContainer = findViewById(R.id.adContainer);
            if (adContainer != null) {
                // Any exception from the banner is swallowed, so a failing banner leaves the
                // container empty instead of stopping the screen from opening.
                try {
                    new YandexBannerController(adContainer, this).createAndShowBanner();
                } catch (Exception ignored) {
                }
            }

            InterstitialManager.getInstance(this).loadAd();
        }

        getOnBackPressedDispatcher().addCallback(
                this,
                new BackPressCallback(this, 3)
        );

        RecyclerView recyclerView = findViewById(R.id.recordings_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recordings = new ArrayList<>();
        File filesDir = getFilesDir();
        // listFiles returns null if the directory can't be read, and it gives entries in no
        // guaranteed order, so the list follows the file system's order.
        File[] files = filesDir.listFiles();

        if (files == null || files.length == 0) {
            showEmptyDialog();
        } else {
            for (File f : files) {
                // Subdirectories and other extensions are skipped. The suffix check is
                // case-sensitive, so a file ending in .MP3 is left out.
                if (f.isFile() && f.getName().endsWith(".mp3")) {
                    recordings.add(new Recording(f.getName(), f.getAbsolutePath()));
                }
            }
            // The directory may hold files but no .mp3 among them, so emptiness is checked again
            // after filtering.
            if (recordings.isEmpty()) {
                showEmptyDialog();
            }
        }

        // The adapter is attached even when the list is empty and the dialog is showing.
        recordingsAdapter = new RecordingsAdapter(recordings, this::showDeleteConfirmDialog);
        recyclerView.setAdapter(recordingsAdapter);
    }

    @Override
    public final void onDestroy() {
        // Releases the player before the superclass teardown. After this the MediaPlayer can't be
        // used.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true stops the default up navigation, and finish is handed to showAd as
            // its callback instead of being called directly.
            InterstitialManager.getInstance(this).showAd(this, this::finish);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * No file is removed: the dialog only says the recording can't be deleted, and OK with a null
     * listener just dismisses it. The recording argument isn't read.
     */
    private void showDeleteConfirmDialog(Recording recording) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setTitle(R.string.recordings_cannot_delete_title);
        dialogBuilder.setMessage(R.string.recordings_cannot_delete_message);
        dialogBuilder.setPositiveButton(R.string.recordings_cannot_delete_ok, null);
        dialogBuilder.show();
    }

    public final void showEmptyDialog() {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
        dialog.setTitle(R.string.recordings_empty);
        dialog.setMessage(R.string.recordings_empty_message);
        // The button finishes the activity, so an empty list leads straight back.
        dialog.setPositiveButton(R.string.recordings_back, (dialogInterface, which) -> finish());
        // dialog is not cancelable
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Partial seconds are truncated: 125,900 ms gives 125 s, formatted as "02:05"; an hour or
     * more leads with the hours, as "1:02:05".
     */
    public static String formatDuration(RecordingsActivity recordingsActivity, int ms) {
        // Integer division drops the leftover milliseconds, and min can exceed 59 until the hour
        // branch splits it.
        int totalSec = ms / 1000;
        int min = totalSec / 60;
        int sec = totalSec % 60;
        // Hours take no padding: 7,384,000 ms is 7384 s, which is 123 min 4 s, printed as
        // "2:03:04".
        if (min >= 60) return String.format("%d:%02d:%02d", min / 60, min % 60, sec);
        return String.format("%02d:%02d", min % 60, sec);
    }
}
