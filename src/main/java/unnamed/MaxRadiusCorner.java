/*
 * A Material corner size that uses a fixed radius, limited to the range from 0 to half the shorter
 * side of the shape's bounds.
 */
package unnamed;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class MaxRadiusCorner implements CornerSize {
    public final float radius;

    public MaxRadiusCorner(float radius) {
        this.radius = radius;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // For example, a radius of 30 on a 40 by 100 rect gives min(20, 50) = 20, so opposite
        // corners never overlap. A negative radius gives 0.
        return MathUtils.clamp(this.radius, 0.0f, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxRadiusCorner)) {
            return false;
        }
        // Compares only the float radius, using ==.
        return this.radius == ((MaxRadiusCorner) obj).radius;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
