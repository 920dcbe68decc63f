/*
 * Scales the view up to 1.15 on both axes when it gains focus and back to 1 when it loses focus,
 * animating over 150 ms each time.
 */
package unnamed;

import android.view.View;

/**
 * A TV button (kind 0 the archive player's, 1 the main screen's) grows a little while it has
 * D-pad focus.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    private final int kind;

    public FocusChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.15f : 1f;
        v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
