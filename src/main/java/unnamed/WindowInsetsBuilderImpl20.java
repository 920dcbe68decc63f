/*
 * Builds a WindowInsetsCompat by editing a platform WindowInsets. setSystemWindowInsets swaps in a
 * new platform object, setStableInsets only stores an Insets, and build() wraps the platform
 * object and attaches the stored stable insets. The starting platform insets come either from an
 * existing WindowInsetsCompat or from reflective lookups. Those lookups are cached in static
 * fields shared by every instance.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Builds insets by replacing values on a platform WindowInsets; stable insets are held separately
 * and only attached to the result in build().
 */
public final class WindowInsetsBuilderImpl20 extends WindowInsetsBuilderImpl {
    /**
     * Cached reflective results. A null value with its fetched flag true means the lookup failed
     * and is not attempted again.
     */
    public static Field consumedField = null;
    public static boolean consumedFieldFetched = false;
    public static Constructor insetsConstructor = null;
    public static boolean constructorFetched = false;
    /**
     * Stays null unless setStableInsets is called, in which case build() sets null stable insets
     * on the result.
     */
    public Insets stableInsets;
    public WindowInsets platformInsets;

    public WindowInsetsBuilderImpl20() {
        this.platformInsets = createPlatformInsets();
    }

    /**
     * insets must be non-null, because toWindowInsets is called on it directly; it is also kept in
     * the base class field.
     */
    public WindowInsetsBuilderImpl20(WindowInsetsCompat insets) {
        super(insets);
        this.platformInsets = insets.toWindowInsets();
    }

    // Copies WindowInsets.CONSUMED if reachable, otherwise builds insets from an empty Rect.
    private static WindowInsets createPlatformInsets() {
        // Each reflective lookup runs at most once; the fetched flag is set even when lookup
        // fails, so a missing member is not retried.
        if (!consumedFieldFetched) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (ReflectiveOperationException e) {
            }
            consumedFieldFetched = true;
        }
        Field field = consumedField;
        if (field != null) {
            try {
                WindowInsets platformInsets = (WindowInsets) field.get(null);
                if (platformInsets != null) {
                    // Returns a copy, never the shared static instance itself.
                    return new WindowInsets(platformInsets);
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        if (!constructorFetched) {
            try {
                insetsConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException e) {
            }
            constructorFetched = true;
        }
        Constructor constructor = insetsConstructor;
        if (constructor != null) {
            try {
                // An empty Rect gives zero on every side, so the fallback starts with no insets at
                // all.
                return (WindowInsets) constructor.newInstance(new Rect());
            } catch (ReflectiveOperationException e) {
                // A null platformInsets makes setSystemWindowInsets a no-op.
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public WindowInsetsCompat build() {
        // Runs before conversion so pending type insets are already in platformInsets.
        applyInsetTypes();
        // The view argument is null, which toWindowInsetsCompat ignores; the result always wraps
        // this builder's current platformInsets.
        WindowInsetsCompat result = WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets, null);
        WindowInsetsCompatImpl impl = result.impl;
        // Overrides are cleared, then this builder's stable insets replace whatever conversion
        // produced.
        impl.setOverriddenInsets(null);
        impl.setStableInsets(this.stableInsets);
        return result;
    }

    @Override
    public void setStableInsets(Insets insets) {
        this.stableInsets = insets;
    }

    @Override
    public void setSystemWindowInsets(Insets insets) {
        WindowInsets windowInsets = this.platformInsets;
        if (windowInsets != null) {
            // replaceSystemWindowInsets returns a new WindowInsets, so the field must be
            // reassigned. Two calls keep only the last values.
            this.platformInsets = windowInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
