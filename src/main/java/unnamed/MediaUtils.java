package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class MediaUtils {
    public static Notification.ProgressStyle createProgressStyle() {
        return new Notification.ProgressStyle();
    }

    /**
     * Opens the uri read-only with no cancellation signal. Throws FileNotFoundException when it
     * cannot be opened.
     */
    public static AssetFileDescriptor openAssetFileDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }
}
