package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends jw0 {
    public final HashMap map = new HashMap();

    @Override
    public final gw0 a(Object obj) {
        return (gw0) this.map.get(obj);
    }

    /**
     * Removes the key from the superclass first and then from the map, so lookups through a see
     * the same removal.
     */
    @Override
    public final Object b(Object obj) {
        Object remove = super.b(obj);
        this.map.remove(obj);
        return remove;
    }
}
