/*
 * Animator listener that turns each animation frame into a new ripple amplitude on the drawable
 * and asks it to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Kind 0: moves a ProgressDrawable's ripple amplitude along its amplitude animator, eased by the
 * interpolator of the current direction.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ProgressDrawable drawable;

    public ProgressUpdateListener(int kind, ProgressDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Uses the raw elapsed fraction (0..1), not the animator's own value, so the easing comes
        // entirely from whichever interpolator the drawable has made active. If activeInterpolator
        // is null, this line throws.
        drawable.indicator.amplitude = drawable.activeInterpolator.getInterpolation(animator.getAnimatedFraction());
        drawable.invalidateSelf();
    }
}
