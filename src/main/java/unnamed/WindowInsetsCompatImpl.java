/*
 * Plain holder for insets values. The platform insets are fixed at construction, while the stable
 * and overridden insets are set afterwards, for example by the builder's build(), and stay null
 * until then.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * The values of a WindowInsetsCompat: the platform insets, and stable and overriding insets set
 * on top of them.
 */
public final class WindowInsetsCompatImpl {
    public final WindowInsets platformInsets;
    public Insets stableInsets;
    public Insets[] overriddenInsets;

    public WindowInsetsCompatImpl(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    public void setStableInsets(Insets insets) {
        this.stableInsets = insets;
    }

    public void setOverriddenInsets(Insets[] insets) {
        this.overriddenInsets = insets;
    }
}
