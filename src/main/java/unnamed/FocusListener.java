package unnamed;

import android.view.View;

/** TV focus highlight: the focused control grows a little and shows its focus ring. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;

    public FocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? 1.15f : 1.0f;
        v.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
        v.setActivated(hasFocus);
    }
}
