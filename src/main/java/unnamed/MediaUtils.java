package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

public abstract class MediaUtils {
    /**
     * Notification.ProgressStyle is API 36, newer than the android-all jar that this builds against,
     * so it is made by name.
     */
    public static Notification.Style createProgressStyle() {
        try {
            return (Notification.Style) Class.forName("android.app.Notification$ProgressStyle").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Opens the uri read-only with no cancellation signal. Throws FileNotFoundException when it
     * cannot be opened.
     */
    public static AssetFileDescriptor openAssetFileDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // MediaStore.openAssetFileDescriptor is API 36; ContentResolver's is the same call before it.
        return contentResolver.openAssetFileDescriptor(uri, "r", null);
    }
}
