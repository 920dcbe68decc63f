/*
 * Lets a subclass fill params and have create copy them into the builder. The params use the
 * builder's themed context from getContext, and create passes each text that was set, with its
 * listener, to the matching setter before building.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog.Builder with its parameters in the open field that
 * MaterialAlertDialogBuilder fills; create applies them.
 */
public class BaseAlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params;

    public BaseAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.params = new AlertParams(getContext());
    }

    @Override
    public AlertDialog create() {
        // Only what was put in params: what the builder's own setters set stays.
        AlertParams p = this.params;
        if (p.title != null) setTitle(p.title);
        if (p.message != null) setMessage(p.message);
        if (p.positiveButtonText != null) setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        if (p.negativeButtonText != null) setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        // params are read only here, so changes made after create do not reach the dialog.
        return super.create();
    }
}
