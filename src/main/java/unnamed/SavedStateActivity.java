/*
 * Activity type whose saved result-registry state is produced for BundleProvider.
 */
package unnamed;

import android.os.Bundle;

/**
 * An activity whose activity-result registry state BundleProvider saves.
 */
public class SavedStateActivity {
    /**
     * Returns a new, empty Bundle on every call, whatever activity is passed.
     */
    public static Bundle saveState(SavedStateActivity activity) {
        return new Bundle();
    }
}
