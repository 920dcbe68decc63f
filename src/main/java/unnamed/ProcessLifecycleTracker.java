/*
 * Mutable counters with no logic. Both sent flags start true, the counts start at 0, and registry
 * stays null until assigned.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/** The process lifecycle counters (androidx.lifecycle's ProcessLifecycleOwner, private there) of DispatchRunnable2 case 22. */
public final class ProcessLifecycleTracker {
    public LifecycleRegistry registry;
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
