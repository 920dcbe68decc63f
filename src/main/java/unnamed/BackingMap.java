/*
 * Declares what MapView needs from the map: size is read directly, while removal, lookups and
 * clear are left to subclasses.
 */
package unnamed;

/**
 * The map that MapView is a view of (its library is not known): its size and the operations that
 * the view calls.
 */
public abstract class BackingMap {
    public int size;

    public abstract boolean remove(Object key, Object value);

    public abstract boolean containsMapping(Object key, Object value);

    public abstract boolean containsKey(Object key);

    public abstract void clear();
}
