package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.app.classsicradio.activities.MainActivity;

/** Back on a screen: kind 2 asks MainActivity's exit question. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        ((MainActivity) activity).showExitDialog();
    }
}
