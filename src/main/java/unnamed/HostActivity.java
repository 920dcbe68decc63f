/*
 * Keeps the fragment host and the lifecycle registry as public fields. markState ignores its
 * argument and always returns false.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

/**
 * An activity that hosts fragments, as BundleProvider saves it.
 */
public class HostActivity {
    public FragmentHost fragments;
    public LifecycleRegistry lifecycleRegistry;

    public static boolean markState(FragmentManager manager) {
        return false;
    }
}
