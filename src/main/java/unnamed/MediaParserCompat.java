/*
 * Static helpers for Android platform types. They read from a MediaParser.InputReader, cast an
 * object to one, and set a WindowInsetsController's system-bar behavior.
 */
package unnamed;

import android.media.MediaParser;
import android.view.WindowInsetsController;

import java.io.IOException;

public abstract class MediaParserCompat {
    public static int readInput(MediaParser.InputReader reader, byte[] buffer, int offset, int length) throws IOException {
        return reader.read(buffer, offset, length);
    }
    public static MediaParser.InputReader asInputReader(Object obj) {
        // An object of any other type throws ClassCastException, while null passes through.
        return (MediaParser.InputReader) obj;
    }
    public static void setTransientBarsBehavior(WindowInsetsController controller) {
        // Hidden bars reappear briefly on a swipe.
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
