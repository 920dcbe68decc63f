/*
 * Main-thread Runnable that delivers an already loaded list of media items to a
 * MediaBrowserServiceCompat result.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

/** Kind 27, on the main thread: hands a loaded list of media items to the browser's result. */
public final class SendResultTask implements Runnable {
    private final MediaBrowserServiceCompat.Result result;
    private final List list;
    private final int kind;

    public SendResultTask(MediaBrowserServiceCompat.Result result, List list, int kind) {
        this.result = result;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A Result accepts only one sendResult or sendError. A second call throws
        // IllegalStateException, so each task must be run only once.
        result.sendResult(list);
    }
}
