/*
 * Tracks open tips in views and removes them on request. A tip's tag must hold the key it was
 * stored under, because hideTip drops the map entry by that tag. The manager is also each tip's
 * click listener, so a tap fades the tip out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The tips shown over main-screen controls, keyed by their anchor's id ({@link #views}), shown
 * with {@link #config} over {@link #duration} ms; a tap on a tip hides it.
 */
public final class TipsManager implements View.OnClickListener {
    public HashMap<Integer, View> views = new HashMap<>();
    public TipAnimator config = new TipAnimator();
    public long duration = 400L;

    /** Removes a tip from its root layout, fading it out first when animate is set. */
    public final void hideTip(View tip, boolean animate) {
        if (tip == null) return;
        Object key = tip.getTag();
        // The entry leaves the map before any fade starts, so the tip is no longer tracked while
        // it fades.
        if (key != null) views.remove(key);
        if (!animate) {
            removeFromParent(tip);
            return;
        }
        // The view stays in its parent until the fade of duration ms ends, and is removed only
        // then.
        tip.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeFromParent(tip);
            }
        }).start();
    }

    private static void removeFromParent(View tip) {
        // Checking the parent means a tip that is already detached is left alone.
        if (tip.getParent() instanceof ViewGroup) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
    }

    @Override
    public void onClick(View tip) {
        hideTip(tip, true);
    }
}
