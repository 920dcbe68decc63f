/*
 * A concrete subclass that passes the compat insets and the platform insets to
 * WindowInsetsImplBase and adds no behaviour of its own.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper extends WindowInsetsImplBase {
    public WindowInsetsWrapper(final WindowInsetsCompat windowInsetsCompat, final WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }
}
