/*
 * Opens the private "app_settings" preferences once, keeping both the preferences and a single
 * editor, and saves the sleep-timer state through that editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The main screen's stored settings (kind 25): the theme colour and the sleep timer, in the
 * "app_settings" preferences. {@link #delegate} is the slot that other kinds hold.
 */
public final class CardViewDelegate {
    public Object prefs;
    public Object editor;
    public Object delegate;

    public CardViewDelegate(Context context, int kind) {
        SharedPreferences preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        this.prefs = preferences;
        // The kind argument is ignored. One editor is reused for every save, and the constructor
        // never sets delegate.
        this.editor = preferences.edit();
    }

    /** Stores whether a timer is on, its wall-clock end in ms and its alarm's request code. */
    public final void saveSleepTimer(Boolean on, long sleepTime, int sleepTimeId) {
        SharedPreferences.Editor edit = (SharedPreferences.Editor) editor;
        edit.putBoolean("isTimerOn", on);
        edit.putLong("sleepTime", sleepTime);
        edit.putInt("sleepTimeID", sleepTimeId);
        // apply writes in the background without blocking the caller; all three values are
        // committed together.
        edit.apply();
    }
}
