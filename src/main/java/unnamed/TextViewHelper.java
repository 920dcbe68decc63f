package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Shared constants.
 */
public final class TextViewHelper {
    public static final Feature[] h = new Feature[0];
}
