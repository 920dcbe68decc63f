/*
 * The base class only stores the delegate. Subclasses build the IntentFilter to register, compute
 * the current state as an int, and react in refresh.
 */
package unnamed;

import android.content.IntentFilter;

/**
 * Watches one system state for a ThemeDelegate: the broadcasts to listen to, the state now, and
 * what to do when it changes.
 */
public abstract class ModeMonitor {
    public final ThemeDelegate delegate;

    public ModeMonitor(ThemeDelegate delegate) {
        this.delegate = delegate;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int computeState();

    public abstract void refresh();
}
