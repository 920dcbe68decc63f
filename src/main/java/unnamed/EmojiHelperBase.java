/*
 * Abstract base for emoji support in a TextView: subclasses report and change the enabled state,
 * and wrap the view's transformation method and input filters. The constructor's kind is not used
 * here.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * What a TextView's emoji helper does: wraps the view's transformation method and filters so that
 * emoji are shown through EmojiCompat while it is enabled.
 */
public abstract class EmojiHelperBase {
    public EmojiHelperBase(int kind) {
    }

    public abstract boolean isEnabled();

    public abstract void onEnabledChanged(boolean enabled);

    public abstract void setEnabled(boolean enabled);

    public abstract TransformationMethod transformationMethodFor(TransformationMethod method);

    public abstract InputFilter[] filtersFor(InputFilter[] filters);
}
