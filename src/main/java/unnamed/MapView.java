/*
 * A collection view over a BackingMap whose kind picks its role. Kind 0 acts as an entry set and
 * matches Map.Entry objects against the map's key-value pairs, while any other kind tests
 * membership by key alone. Both kinds report the map's size, and clearing the view clears the
 * whole map. Iteration is handed to a MapIterator built with mode 1 for kind 0 and mode 0
 * otherwise.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractCollection {
  public final int kind;
  public final BackingMap map;

  public MapView(BackingMap map, int kind) {
    super();
    this.kind = kind;
    this.map = map;
  }

  @Override
  public final Iterator iterator() {
    switch (this.kind) {
      case 0:
        return new MapIterator(this.map, 1);
      default:
        return new MapIterator(this.map, 0);
    }
  }

  @Override
  public final int size() {
    switch (this.kind) {
      case 0:
        return this.map.size;
      default:
        return this.map.size;
    }
  }

  @Override
  public boolean remove(Object object) {
    // Kind 0 removes only through the map's two-argument remove, and anything that is not a
    // Map.Entry is left alone and returns false. Other kinds fall back to
    // AbstractCollection.remove, which scans this view's iterator and removes through it.
    switch (this.kind) {
      case 0:
        {
          boolean result = false;
          if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            result = this.map.remove(key, value);
          }
          return result;
        }
      default:
        {
          return super.remove(object);
        }
    }
  }

  @Override
  public final boolean contains(Object object) {
    // Kind 0 answers false for any non-entry and passes both key and value to containsMapping.
    // Other kinds ask only whether the object is a key.
    switch (this.kind) {
      case 0:
        {
          boolean result = false;
          if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            result = this.map.containsMapping(key, value);
          }
          return result;
        }
      default:
        {
          return this.map.containsKey(object);
        }
    }
  }

  @Override
  public final void clear() {
    switch (this.kind) {
      case 0:
        this.map.clear();
        return;
      default:
        this.map.clear();
    }
  }
}
