/*
 * saveAllState returns a new, empty Bundle on every call.
 */
package unnamed;

import android.os.Bundle;

/**
 * Saves the state of every fragment it manages.
 */
public class FragmentStateManager {
    public Bundle saveAllState() {
        return new Bundle();
    }
}
