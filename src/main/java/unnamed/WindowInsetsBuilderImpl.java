/*
 * Abstract insets builder whose subclasses take system-window and stable insets and turn them into
 * a WindowInsetsCompat in build(). The starting insets are kept in a final field, which is null
 * when the no-arg constructor is used.
 */
package unnamed;

import androidx.core.graphics.Insets;

/**
 * Base of the insets builders that WindowInsetsBuilderImpl20 implements (WindowInsetsCompat.BuilderImpl in
 * androidx.core).
 */
public abstract class WindowInsetsBuilderImpl {
    public final WindowInsetsCompat insets;

    public WindowInsetsBuilderImpl() {
        this(null);
    }

    public WindowInsetsBuilderImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** Applies the per-type insets set on this builder; this base class keeps none. */
    public void applyInsetTypes() {
    }

    public abstract WindowInsetsCompat build();

    public abstract void setStableInsets(Insets insets);

    public abstract void setSystemWindowInsets(Insets insets);
}
