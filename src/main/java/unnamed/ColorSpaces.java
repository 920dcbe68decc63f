/*
 * Converts CIE XYZ values to an ARGB int by delegating to AndroidX ColorUtils.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * Colour space conversions.
 */
public final class ColorSpaces {
    private ColorSpaces() {
    }

    /** The opaque sRGB colour of CIE XYZ values on the 0..100 scale (D65). */
    public static int argbFromXyz(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
