/*
 * Turns each Map.Entry from a backing iterator into its key or its value, choosing by the stored
 * kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryMapper extends ConvertingIterator {
    public final int kind; // 0 = keys, otherwise values

    public EntryMapper(Iterator backing, int kind) { super(backing); this.kind = kind; }

    @Override public final Object transform(Object entry) {
        switch (kind) {
            case 0: return ((Map.Entry) entry).getKey();
            default: return ((Map.Entry) entry).getValue();
        }
    }
}
