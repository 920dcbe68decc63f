/*
 * Spring-animation property that reads and writes a ProgressDrawable's indicator position on a
 * 0–10000 level scale. getValue scales the indicator fraction up, and setValue scales it back down
 * and redraws. When animations are enabled, setValue also drives a lazily created amplitude
 * animator. That animator ramps the indicator amplitude up inside the middle of the range and down
 * outside it. The only constructor fixes mode 0, so only the mode-0 branches run.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.app.mer.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;

public final class DrawableProgressProperty extends FloatPropertyCompat<Drawable> {

    public final int mode;

    public DrawableProgressProperty() {
        super("indicatorLevel");
        this.mode = 0;
    }

    @Override
    public float getValue(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // Example: a fraction of 0.25 gives 2500.
                return ((ProgressDrawable) drawable).indicator.fraction * 10000.0F;
            default:
                // Mode 1 is MaterialButton's width-increase spring, whose accessors are private in
                // every served Material; nothing builds mode 1.
                return 0.0F;
        }
    }

    @Override
    public void setValue(Drawable drawable, float f) {
        switch (this.mode) {
            case 0:
                ProgressDrawable progress = (ProgressDrawable) drawable;
                progress.indicator.fraction = f / 10000.0f;
                progress.invalidateSelf();
                // The cast truncates. For example, f of 999.9 gives level 999, which is outside
                // the band and targets amplitude 0.
                int level = (int) f;
                // With animations off, the fraction still updates but the amplitude is left as it
                // is.
                if (!progress.animationSettings.areAnimationsEnabled(true)) break;
                Context context = progress.context;
                // The animator is built on the first animated update and then reused. Its
                // interpolators come from the theme and fall back to linear.
                if (progress.amplitudeAnimator == null) {
                    LinearInterpolator linear = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
                    progress.rampUpInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                    progress.rampDownInterpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
                    progress.amplitudeAnimator = new ValueAnimator();
                    progress.amplitudeAnimator.setDuration(500L);
                    progress.amplitudeAnimator.setFloatValues(0.0f, 1.0f);
                    progress.amplitudeAnimator.setInterpolator(null);
                    progress.amplitudeAnimator.addUpdateListener(new ProgressUpdateListener(0, progress));
                }
                // The amplitude is on only between 10% and 90% of the range.
                float levelValue = level;
                float target = levelValue >= 1000.0f && levelValue <= 9000.0f ? 1.0f : 0.0f;
                float current = progress.targetAmplitude;
                ValueAnimator animator = progress.amplitudeAnimator;
                // A change of target cancels any run in progress. Then start plays 0 to 1 with the
                // ramp-up curve, or reverse plays back toward 0 with the ramp-down curve.
                if (target != current) {
                    if (animator.isRunning()) {
                        progress.amplitudeAnimator.cancel();
                    }
                    progress.targetAmplitude = target;
                    if (target == 1.0f) {
                        progress.activeInterpolator = progress.rampUpInterpolator;
                        progress.amplitudeAnimator.start();
                        break;
                    }
                    progress.activeInterpolator = progress.rampDownInterpolator;
                    progress.amplitudeAnimator.reverse();
                    break;
                }
                // When the target is unchanged and no animation is running, the amplitude is set
                // straight to the target.
                if (animator.isRunning()) break;
                progress.indicator.amplitude = target;
                progress.invalidateSelf();
                break;
            default:
                break;
        }
    }
}
