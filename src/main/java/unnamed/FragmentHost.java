/*
 * Two public mutable slots, host and manager, both null until assigned.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The host of an activity's fragments and their manager.
 */
public class FragmentHost {
    public Object host;
    public FragmentManager manager;
}
