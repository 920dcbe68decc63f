/*
 * Turns the two JSON arrays into String arrays, then runs DispatchTask directly on the calling
 * thread rather than posting it. A missing key, or one that is not an array, becomes an empty
 * array rather than null.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stream-list update (notify_api.php): the answer {"stream_urls": [...], "stream_labels":
 * [...]} is stored and handed to the running service by DispatchTask case 6, on the caller's
 * worker thread.
 */
public final class NotifyResultHandler {
    public final Context context;

    public NotifyResultHandler(Context context) {
        this.context = context;
    }

    public void handle(JSONObject json) {
        String[] urls = strings(json.optJSONArray("stream_urls"));
        String[] names = strings(json.optJSONArray("stream_labels"));
        new DispatchTask(this, urls, names, 6).run();
    }

    private static String[] strings(JSONArray array) {
        if (array == null) return new String[0];
        String[] out = new String[array.length()];
        // Numbers and booleans come back as their text. The two arrays may differ in length;
        // nothing here pairs or checks them.
        for (int i = 0; i < out.length; i++) out[i] = array.optString(i);
        return out;
    }
}
