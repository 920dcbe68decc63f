/*
 * A BitmapTarget whose handleBitmap ignores every bitmap. The constructor passes its int to the
 * parent.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapTarget extends BitmapTarget {
    @Override public final void handleBitmap(Bitmap bitmap) {
    }
    public EmptyBitmapTarget(int bitmapContent) {
        super(bitmapContent);
    }
}
