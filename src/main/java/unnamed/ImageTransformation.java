/*
 * Blurs cheaply in three steps. The bitmap shrinks to a quarter of each side, a horizontal and
 * then a vertical running-sum box blur run over its pixel array, and the result is scaled back to
 * the source size. equals, hashCode and the disk cache key depend on radius alone.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs a picture with a box blur of the given radius (in pixels of a quarter-size copy). */
public final class ImageTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.ImageTransformation";
    public final int radius;

    public ImageTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Takes a quarter of each side, never below 1. For example, 1000x600 becomes 250x150, and
        // a source 3 pixels wide becomes 1 wide.
        int width = Math.max(1, toTransform.getWidth() / 4);
        int height = Math.max(1, toTransform.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Keeps the radius between 1 and the longer small side. Radius 0 becomes 1, and radius 500
        // on 250x150 becomes 250.
        int r = Math.max(1, Math.min(radius, Math.max(width, height)));
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(result, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    /** One pass of a running-sum average along rows (horizontal) or columns. */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Results collect in out and are copied back after the line, because the running sum still
        // reads unblurred pixels of that line.
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            long alpha = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // Starting at -r fills the window before the first output. Example with r = 1 and
            // length 4: out[0] averages {0,1}, out[1] {0,1,2}, out[2] {1,2,3}, and out[3] {2,3}.
            for (int i = -r; i < length; i++) {
                int add = i + r;
                if (add < length) {
                    int c = pixels[horizontal ? line * width + add : add * width + line];
                    alpha += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                    count++;
                }
                int drop = i - r - 1;
                if (drop >= 0) {
                    int c = pixels[horizontal ? line * width + drop : drop * width + line];
                    alpha -= c >>> 24; red -= (c >> 16) & 0xff; green -= (c >> 8) & 0xff; blue -= c & 0xff;
                    count--;
                }
                if (i >= 0) {
                    // count is at least 1 here, since the window always holds pixel i. Integer
                    // division floors each channel average.
                    out[i] = (int) ((alpha / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count));
                }
            }
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? line * width + i : i * width + line] = out[i];
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation && ((ImageTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Example: radius 25 feeds the bytes of "unnamed.ImageTransformation25" into the digest.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
