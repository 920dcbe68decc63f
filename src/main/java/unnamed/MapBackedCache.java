package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends SafeIterableMapBase {
    public final HashMap map = new HashMap();

    @Override
    public final SafeIterableMapEntry lookup(Object obj) {
        return (SafeIterableMapEntry) this.map.get(obj);
    }

    /**
     * Removes the key from the superclass first and then from the map, so lookups see
     * the same removal.
     */
    @Override
    public final Object removeKey(Object obj) {
        Object remove = super.removeKey(obj);
        this.map.remove(obj);
        return remove;
    }
}
