/*
 * Interpolator that maps input linearly between values placed at evenly spaced points from 0 to 1,
 * returning exactly 0 or 1 at or beyond the ends.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(final float[] values) {
        this.values = values;
        // Needs at least two values; step is the input distance between neighbours, for example
        // 1/3 for four values.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1.0f) {
            return 1.0f;
        } else if (input <= 0.0f) {
            return 0.0f;
        } else {
            // For values {0, 0.5, 1, 1} and input 0.5: index 1, start 1/3, local fraction 0.5,
            // result 0.5 + 0.5 × 0.5 = 0.75. The min keeps index + 1 inside the array.
            final int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
            final float startAlpha = index * step;
            final float currentAlpha = (input - startAlpha) / step;

            final float lowerValue = values[index];
            final float upperValue = values[index + 1];
            return lowerValue + (currentAlpha * (upperValue - lowerValue));
        }
    }
}
