/*
 * Opens the app-private "ad_settings" preferences through the given context and keeps them in
 * prefs, typed as Object.
 */
package unnamed;

import android.content.Context;

/** The ad settings: "disabled_until" (wall-clock ms) and "interstitial_last_shown". */
public final class AdPrefs {
    public final Object prefs;

    public AdPrefs(Context context) {
        this.prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
