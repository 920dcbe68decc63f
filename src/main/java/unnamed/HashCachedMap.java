/*
 * A SimpleArrayMap that caches its hash code. hashCode() computes the hash once and stores it, and
 * each overridden mutator here resets the cache to 0 before changing the map.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class HashCachedMap extends SimpleArrayMap {
    public int cachedHash;

    @Override
    public final void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(final SimpleArrayMap map) {
        cachedHash = 0;
        super.putAll(map);
    }
    @Override
    public final int hashCode() {
        // Zero also means "not yet computed", so a map whose real hash is 0 recomputes it on each
        // call; the result is still correct.
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }
    @Override
    public final Object setValueAt(final int n, final Object v) {
        cachedHash = 0;
        return super.setValueAt(n, v);
    }
    @Override
    public final Object put(final Object k, final Object v) {
        cachedHash = 0;
        return super.put(k, v);
    }
    @Override
    public final Object removeAt(final int n) {
        cachedHash = 0;
        return super.removeAt(n);
    }

    public HashCachedMap(final int capacity) {
        super(capacity);
    }
}
