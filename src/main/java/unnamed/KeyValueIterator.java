/*
 * Wraps the map's entry-set iterator. hasNext and remove pass straight through, and next projects
 * each entry by the mode fixed at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks a CompactHashMap's entries, giving mode 0 the keys, mode 1 the entries and any other mode the
 * values.
 */
public class KeyValueIterator implements Iterator {
    private final Iterator entries;
    private final int mode;

    public KeyValueIterator(CompactHashMap map, int mode) {
        this.entries = map.entrySet().iterator();
        this.mode = mode;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        // Example: for the entry a=1, mode 0 gives a, mode 1 gives the entry, and mode 2 gives 1.
        switch (mode) {
            case 0: return entry.getKey();
            case 1: return entry;
            default: return entry.getValue();
        }
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
