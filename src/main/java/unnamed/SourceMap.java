/*
 * Holds a backing map for a view; subclasses supply AbstractMap's entry set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

/**
 * The second map that MapValuesView is a view of (one of Guava's maps): its size is that of its
 * backing map.
 */
public abstract class SourceMap extends AbstractMap {
    public Map backingMap;
}
