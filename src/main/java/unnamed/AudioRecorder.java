/*
 * Starts and ends the copy of the live stream to a file; stop clears recording, interrupts thread
 * and waits for it.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

/**
 * Records the live stream while {@link #recording} is set: its loop (TaskRunnable kind 13) runs on
 * {@link #thread} and copies the stream's bytes to an .mp3 file in the app's files folder.
 */
public final class AudioRecorder {
    public final MainActivity activity;
    public volatile boolean recording;
    public Thread thread;

    public AudioRecorder(MainActivity activity) {
        this.activity = activity;
    }

    /** Ends the loop and waits for it to close the file. */
    public final void stop() {
        recording = false;
        Thread running = thread;
        if (running == null) return;
        running.interrupt();
        try {
            // Waits at most 3 seconds. thread is cleared even after a timeout, and an interrupt of
            // the caller is restored.
            running.join(3000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
    }
}
