/*
 * Kind 13 does blocking network and file work on whatever thread runs it. It hands its end state
 * back only through the recorder's recording flag. The other kinds read both the continuation
 * (from lock) and the target (from listener) off the dispatcher, so the dispatcher must hold the
 * type each kind casts to.
 */
package unnamed;

import android.util.Log;

import com.app.classsicradio.services.RadioService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CancellationException;

/**
 * Runnables chosen by kind. 13: the stream recorder's loop, for the AudioRecorder given as owner.
 * The work a TaskListenerDispatcher (owner) hands to its executor for a finished task: kind 14
 * runs the continuation into the dispatcher's TaskCompletionSource, 16 tells the completion
 * listener, 17 the failure listener and 18 the success listener.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;
    public final boolean flag;

    public TaskRunnable(int kind, Object owner) {
        this(kind, owner, null, false);
    }

    public TaskRunnable(int kind, Object owner, Object task, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Kind 13 is handled before the casts below, because its owner is an AudioRecorder rather
        // than a dispatcher.
        if (kind == 13) {
            record((AudioRecorder) owner);
            return;
        }
        TaskListenerDispatcher dispatcher = (TaskListenerDispatcher) this.owner;
        Task task = (Task) this.task;
        switch (this.kind) {
            case 14:
                TaskCompletionSource source = (TaskCompletionSource) dispatcher.listener;
                // A cancelled task skips the continuation, and the source fails with a
                // CancellationException.
                if (task.isCanceled()) {
                    source.trySetException(new CancellationException());
                    return;
                }
                Object result;
                try {
                    // The continuation may call task.getResult(). On a failed task that throws
                    // RuntimeExecutionException, which is unwrapped below.
                    result = ((Continuation) dispatcher.lock).then(task);
                } catch (RuntimeExecutionException e) {
                    // The continuation read a failed task: its cause is the failure.
                    source.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    // Any other exception from the continuation fails the source as it is.
                    source.setException(e);
                    return;
                }
                source.setResult(result);
                break;
            case 16:
                ((OnCompleteListener) dispatcher.listener).onComplete(task);
                break;
            case 17:
                ((OnFailureListener) dispatcher.listener).onFailure(task.getException());
                break;
            // Every kind other than 13, 14, 16 and 17 ends up here. getResult throws if the task
            // failed or was cancelled.
            default:
                ((OnSuccessListener) dispatcher.listener).onSuccess(task.getResult());
                break;
        }
    }

    /** Copies the live stream to a new .mp3 file in the app's files folder until stopped. */
    private static void record(AudioRecorder recorder) {
        RadioService service = RadioServiceHolder.service;
        // streamUrl is preferred, with getCurrentStationUrl as the fallback. With no service, or
        // with neither URL, nothing is recorded.
        String url = service == null ? null : service.streamUrl != null ? service.streamUrl : service.getCurrentStationUrl();
        if (url == null) {
            // Clearing the flag here tells the recorder that this attempt ended without a file.
            recorder.recording = false;
            return;
        }
        // The file name uses the local time to the second, with US-locale digits.
        String name = "Record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp3";
        File file = new File(recorder.activity.getFilesDir(), name);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // There are ten-second limits on connecting and on each read. A stalled stream throws,
            // and the exception is logged below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // try-with-resources closes both the stream and the file, even when a read or write
            // throws.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // stop() interrupts this thread; the loop ends after the block it is reading.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    // The check comes after the write, so the last block read is kept in the file.
                    if (Thread.currentThread().isInterrupted()) break;
                }
            }
        } catch (Exception e) {
            Log.e("Audio Recorder", "Recording failed", e);
        } finally {
            // finally runs on every path, so recording is false whenever this method returns, on
            // success or failure.
            if (connection != null) connection.disconnect();
            recorder.recording = false;
        }
    }
}
