/*
 * Fans a boolean event out to every listener in a ListenerHolder on the main thread, by copying
 * the holder's list under its lock and then calling each listener from the copy.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Iterator;

/** A {@link Listener} implementation that forwards all events to multiple other registered ones. */
public final class ListenerNotifier implements Listener {
  public final ListenerHolder registry;

  public ListenerNotifier(ListenerHolder registry) {
    this.registry = registry;
  }

  @Override
  public final void onEvent(boolean isConnected) {
    // Glide's check throws if this is called off the main thread, so every listener callback runs
    // on that thread.
    Util.assertMainThread();
    ArrayList listeners;
    // Iterating a snapshot lets callbacks run without holding the holder's lock. Changes to the
    // holder's list during dispatch then don't affect this round.
    synchronized (registry)
    {
      listeners = new ArrayList(registry.listeners);
    }
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      Object element = iterator.next();
      ((Listener) element).onEvent(isConnected);
    }
  }
}
