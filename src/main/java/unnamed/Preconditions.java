/*
 * Reads the default Locale on every call, so a language change shows on the next call. The
 * direction comes from the locale, not from any view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Whether the device's language is written right to left. */
public final class Preconditions {

    private Preconditions() {
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
