/*
 * Pairs androidx.core's WindowInsetsCompat, rather than this package's class of the same name,
 * with platform insets. Both values are fixed at construction.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Holds the compat insets and the platform insets they wrap.
 */
public class WindowInsetsImplBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }
}
