/*
 * Records a voice message from the microphone into an AAC-in-MPEG-4 file in the app cache, and
 * pre-fills a name field from private preferences. The record and send buttons share one listener
 * type, told apart by the index 0 or 1. startRecording pauses the radio if it is playing, starts
 * the recorder and posts timerTick to uiHandler. stopRecording releases the recorder, removes
 * timerTick and shows the final duration. The recorder, isRecording, outputPath and
 * recordStartTime fields carry the state between these calls. When a permission request with code
 * 1001 is granted, onRequestPermissionsResult starts recording.
 */
package com.app.classsicradio.congrats;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.app.classsicradio.services.RadioService;
import com.app.mer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.Locale;

import unnamed.CongratsClickListener;
import unnamed.DeferredNotifier;
import unnamed.MultiDispatcher;
import unnamed.RadioServiceHolder;

public class CongratulationActivity extends AppCompatActivity {

    public static final int INITIAL_STATE;

    private static final String TAG = "CongratsActivity";
    private static final String PREFS = "congrats_prefs";
    private static final String PREF_NAME = "user_name";
    /**
     * Only results with this request code start recording. Any other code, an empty result array
     * or a denial shows the permission-denied toast.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    public FloatingActionButton recordButton;
    public TextView timerText;
    public TextView statusText;
    public EditText nameInput;
    public Button sendButton;

    /**
     * Non-null only while a recorder exists. Every path that releases it also sets it back to
     * null, so onDestroy does not release it again.
     */
    public MediaRecorder recorder;
    public String outputPath;
    public boolean isRecording = false;
    /**
     * Set when recording starts and read by stopRecording to compute the final elapsed time.
     */
    public long recordStartTime = 0;

    /**
     * Bound to the main looper, so timerTick runs on the UI thread where it can touch views.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final DeferredNotifier timerTick = new DeferredNotifier(4, this);

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws behind the system bars, and the insets listener set on congrats_root then
        // receives the window insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_congrats);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.congrats_root),
                new MultiDispatcher(7));

        Toolbar toolbar = findViewById(R.id.toolbar_congrats);
        toolbar.setTitle(R.string.congrats_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        recordButton = findViewById(R.id.btn_record);
        timerText = findViewById(R.id.timer_text);
        statusText = findViewById(R.id.status_text);
        nameInput = findViewById(R.id.name_input);
        sendButton = findViewById(R.id.btn_send);

        recordButton.setOnClickListener(new CongratsClickListener(this, 0));
        sendButton.setOnClickListener(new CongratsClickListener(this, 1));

        // Восстанавливаем сохранённое имя
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // A missing key returns the empty default, which leaves the field as the layout defined
        // it.
        String savedName = prefs.getString(PREF_NAME, "");
        if (!savedName.isEmpty()) {
            nameInput.setText(savedName);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including timerTick, so nothing
        // runs against the destroyed views.
        uiHandler.removeCallbacksAndMessages(null);
        // The recorder is released without stop here, and any exception is dropped so teardown
        // always finishes.
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecording();
            return;
        }
        Toast.makeText(this, R.string.congrats_perm_denied, Toast.LENGTH_SHORT).show();
    }

    public final void startRecording() {
        try {
            File dir = new File(getCacheDir(), "congrats");
            // If the folder is missing and cannot be created, the method returns without any
            // message and recording does not start.
            if (!dir.exists() && !dir.mkdirs()) return;
            // The millisecond timestamp gives each recording its own file name, so an earlier
            // recording is not overwritten.
            outputPath = new File(dir,
                    "congrats_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();

            // Пауза радио во время записи
            try {
                // A failure while pausing is only logged, so recording still goes ahead while the
                // radio keeps playing.
                RadioService service = RadioServiceHolder.service;
                if (service != null && service.isPlayerPlaying()) {
                    RadioServiceHolder.service.pausePlayback();
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to pause radio", e);
            }

            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then format, then encoder and its settings,
            // then output file, then prepare, then start. Calling these out of order throws
            // IllegalStateException, which the catch below handles.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioEncodingBitRate(64000);
            recorder.setAudioSamplingRate(44100); // CD-качество
            recorder.setOutputFile(outputPath);
            recorder.prepare();
            recorder.start();

            // These are set only after start succeeds, so a failure leaves isRecording false and
            // the timer unposted.
            isRecording = true;
            recordStartTime = System.currentTimeMillis();
            recordButton.setImageResource(R.drawable.ic_stop_white);
            statusText.setText(R.string.congrats_recording);
            uiHandler.post(timerTick);
        } catch (Exception e) {
            Log.e(TAG, "Failed to start recording", e);
            // A recorder that was only partly configured is released and cleared, so stopRecording
            // and onDestroy skip it.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            Toast.makeText(this, R.string.congrats_perm_denied, Toast.LENGTH_SHORT).show();
        }
    }

    public final void stopRecording() {
        try {
            if (recorder != null) {
                // stop can throw, for example when it is called very soon after start. The UI
                // reset below runs even when that happens.
                recorder.stop();
                recorder.release();
                recorder = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error stopping recording", e);
        }
        isRecording = false;
        uiHandler.removeCallbacks(timerTick);
        recordButton.setImageResource(R.drawable.ic_mic_white);
        statusText.setText(R.string.congrats_recorded);

        // Обновляем финальное время
        long elapsed = (System.currentTimeMillis() - recordStartTime) / 1000;
        timerText.setText(String.format(Locale.US, "%02d:%02d", elapsed / 60, elapsed % 60));
    }
}
