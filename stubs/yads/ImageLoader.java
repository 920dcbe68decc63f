// Stand-in for an internal of the Yandex Mobile Ads SDK (served by no registry here), named by the
// app's merged lambda class MultiEventAction: only the members it uses; an ad SDK is not rebuilt.
package yads;

import android.graphics.Bitmap;

public final class ImageLoader {
    public static void deliverBitmap(ImageRequest request, ImageLoader loader, Bitmap bitmap) {
    }
}
