/*
 * One shared zero-length Feature array, so callers need not allocate an empty array each time.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Play services features that a client names.
 */
public final class PlayFeatures {
    public static final Feature[] EMPTY = new Feature[0];
}
