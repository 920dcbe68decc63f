/*
 * Stores a BackingMap and a mode for MapView. Both hasNext and next throw
 * UnsupportedOperationException on every call, so any loop over such a view ends with that
 * exception on its first step.
 */
package unnamed;

import java.util.Iterator;

/**
 * MapView's iterator over a BackingMap: mode 1 entries, mode 0 keys. The map's storage is not
 * known, so it has nothing to walk.
 */
public class MapIterator implements Iterator {
    public final BackingMap map;
    public final int mode;

    public MapIterator(BackingMap map, int mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException("BackingMap's storage is not known");
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException("BackingMap's storage is not known");
    }
}
