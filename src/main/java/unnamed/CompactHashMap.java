package unnamed;

import java.util.AbstractMap;
import java.util.Map;

/**
 * The first map that MapValuesView is a view of (Guava's CompactHashMap): a map whose entries may
 * sit in a delegate map.
 */
public abstract class CompactHashMap extends AbstractMap {
    /** The map that holds the entries, or null when this map holds them itself. */
    public abstract Map delegate();
}
