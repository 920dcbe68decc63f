/*
 * Wraps platform WindowInsets in a WindowInsetsCompatImpl, which also carries stable and
 * overridden insets. toWindowInsets hands back only the wrapped platform object.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Platform WindowInsets with the values set on top of them (androidx.core's WindowInsetsCompat).
 */
public final class WindowInsetsCompat {
    public final WindowInsetsCompatImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new WindowInsetsCompatImpl(insets);
    }

    /**
     * The view is never read; every call returns a new wrapper.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }
}
