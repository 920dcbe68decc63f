/*
 * Gives image loads a bitmap hook, empty here for subclasses to fill, and a helper that turns a
 * base64 data URL into a readable stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayInputStream;

/**
 * Takes the bitmaps of an image load; decode opens a base64 data: URL as a stream.
 */
public class BitmapTarget {
    public final int kind;

    public BitmapTarget(int kind) {
        this.kind = kind;
    }

    public void handleBitmap(Bitmap bitmap) {
    }

    /** The bytes of a "data:image/...;base64," URL; IllegalArgumentException for any other. */
    public static ByteArrayInputStream decode(String url) {
        int comma = url.indexOf(',');
        // The part before the first comma must end in ";base64", as in "data:image/png;base64,";
        // only the rest is decoded.
        if (!url.startsWith("data:image") || comma < 0 || !url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }
}
