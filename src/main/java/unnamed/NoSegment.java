/*
 * Static launch helpers that start activities from any Context. Each catches every exception, so a
 * failed launch never reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opening links and the share sheet; a device with no app for them is only logged. */
public final class NoSegment {

    private NoSegment() {
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the launch work from a non-activity Context such as a service or the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("NoSegment", "No app opens " + url, e);
        }
    }

    public static void shareIntent(Context context, Intent intent) {
        try {
            // createChooser with a null title wraps the caller's intent, so the system picker is
            // shown instead of a default app.
            context.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            Log.w("NoSegment", "No app shares text", e);
        }
    }
}
