/*
 * Runs on every global layout pass and calls applyLayoutDimensions only when the container height
 * differs from the last one seen.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;

/**
 * Keeps the play button's frame above the banner: the frame's bottom margin follows the ad
 * container's height whenever a layout pass changes it.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final View adContainer;
    public int lastHeight = -1;

    public LayoutListener(MainActivity activity, View adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onGlobalLayout() {
        // A container that is not VISIBLE counts as height 0.
        int height = adContainer.getVisibility() == View.VISIBLE ? adContainer.getHeight() : 0;
        // lastHeight starts at -1, so the first pass always applies.
        if (height == lastHeight) return;
        lastHeight = height;
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts pixels to dp: 150 px at density 3.0 gives 50.
        activity.applyLayoutDimensions(activity.findViewById(R.id.fab_frame), -1, -1, Math.round(height / density));
    }
}
