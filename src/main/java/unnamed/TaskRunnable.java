package unnamed;

import android.util.Log;

import com.app.classsicradio.services.RadioService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Kind 13: the stream recorder's loop, for the AudioRecorder given as target. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AudioRecorder recorder = (AudioRecorder) target;
        RadioService service = RadioServiceHolder.service;
        String url = service == null ? null : service.streamUrl != null ? service.streamUrl : service.getCurrentStationUrl();
        if (url == null) {
            recorder.recording = false;
            return;
        }
        String name = "Record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp3";
        File file = new File(recorder.activity.getFilesDir(), name);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // stop() interrupts this thread; the loop ends after the block it is reading.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    if (Thread.currentThread().isInterrupted()) break;
                }
            }
        } catch (Exception e) {
            Log.e("Audio Recorder", "Recording failed", e);
        } finally {
            if (connection != null) connection.disconnect();
            recorder.recording = false;
        }
    }
}
