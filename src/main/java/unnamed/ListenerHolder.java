/*
 * One final raw HashSet, created empty; a listener added twice is stored once.
 */
package unnamed;

import java.util.HashSet;

/**
 * Holds the listeners that ListenerNotifier fans an event out to; guarded by this object.
 */
public final class ListenerHolder {
    public final HashSet listeners = new HashSet();
}
