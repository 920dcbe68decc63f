/*
 * Holds the mutable state of a progress indicator that can ripple. The indicator's fraction and
 * amplitude are what gets drawn, and the amplitude animator moves the amplitude toward
 * targetAmplitude. Each frame, ProgressUpdateListener eases the animator's fraction through
 * activeInterpolator and then invalidates the drawable. activeInterpolator is expected to be one
 * of the ramp-up or ramp-down interpolators, chosen by the direction the amplitude is heading.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A determinate progress drawable whose indicator can ripple (Material's DeterminateDrawable): the
 * state that DrawableProgressProperty and ProgressUpdateListener drive.
 */
public abstract class ProgressDrawable extends Drawable {
    public final Indicator indicator = new Indicator();
    public final AnimationSettings animationSettings = new AnimationSettings();
    public Context context;
    public ValueAnimator amplitudeAnimator;
    public TimeInterpolator rampUpInterpolator;
    public TimeInterpolator rampDownInterpolator;
    /**
     * Read on every animation frame, so it must be set before amplitudeAnimator starts.
     */
    public TimeInterpolator activeInterpolator;
    public float targetAmplitude;

    /** How far the indicator reaches (0..1) and how strongly it ripples (0..1). */
    public static final class Indicator {
        public float fraction;
        public float amplitude;
    }

    public static final class AnimationSettings {
        /** False when the system has animations switched off. */
        public boolean areAnimationsEnabled(boolean determinate) {
            // The answer depends only on the system-wide animator setting, whatever determinate
            // is.
            return ValueAnimator.areAnimatorsEnabled();
        }
    }
}
