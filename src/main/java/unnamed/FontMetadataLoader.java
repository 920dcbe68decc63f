/*
 * Fetches a downloadable font for one FontRequest and holds the callback that hears the result.
 * fetchFont asks FontsContractCompat with no cancellation signal and keeps only the first font
 * returned. It throws RuntimeException when the list is null or empty. cleanup drops the callback
 * while holding lock.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * emoji2's font-request metadata loader (private there), as DispatchRunnable2 case 11 runs it:
 * fetches the emoji font of the request and tells the callback.
 */
public final class FontMetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public FontsContractCompat.FontInfo fetchFont() throws Exception {
        FontsContractCompat.FontInfo[] fonts = FontsContractCompat.fetchFonts(context, null, request).getFonts();
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }

    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
