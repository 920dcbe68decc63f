/*
 * Refreshes the now-playing text when posted. run always calls the same static method, whatever
 * kind holds.
 */
package unnamed;

import com.app.classsicradio.activities.MainActivity;

/** Shows the stored now-playing status on MainActivity (posted to the main thread). */
public final class StatusRunnable implements Runnable {
    public final int kind;

    public StatusRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity.updateNowPlayingText();
    }
}
