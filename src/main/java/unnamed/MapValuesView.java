/*
 * Presents the values of one of two map types as a Collection. The constructor that is used fixes
 * kind: 0 for CompactHashMap, 1 for SourceMap, and every method casts map back to that type. For
 * kind 1, removal first tries AbstractCollection's iterator-based version; if that throws
 * UnsupportedOperationException, it finds matching entries and removes their keys from the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView extends AbstractCollection {
    public final int kind;
    public final AbstractMap map;

    public MapValuesView(CompactHashMap map) { this.kind = 0; this.map = map; }

    public MapValuesView(SourceMap map) { this.kind = 1; this.map = map; }

    @Override public final void clear() {
        switch (kind) {
            case 0: ((CompactHashMap) map).clear(); break;
            default: ((SourceMap) map).clear(); break;
        }
    }

    @Override public boolean contains(Object o) {
        switch (kind) {
            case 1: return ((SourceMap) map).containsValue(o);
            // Kind 0 has no shortcut, so AbstractCollection scans the iterator.
            default: return super.contains(o);
        }
    }

    @Override public boolean isEmpty() {
        switch (kind) {
            case 1: return ((SourceMap) map).isEmpty();
            default: return super.isEmpty();
        }
    }

    @Override public final Iterator iterator() {
        switch (kind) {
            case 0: {
                Map m = ((CompactHashMap) map).delegate();
                // When the CompactHashMap reports a delegate map, that map's values iterator is
                // used directly; otherwise a KeyValueIterator over the map itself is returned.
                return m != null ? m.values().iterator()
                        : new KeyValueIterator((CompactHashMap) map, 2);
            }
            default: {
                Iterator backing = ((SourceMap) map).entrySet().iterator();
                // Kind 1 yields values by mapping each entry of the SourceMap's entry set.
                return new EntryMapper(backing, 1);
            }
        }
    }

    @Override public boolean remove(Object o) {
        switch (kind) {
            case 1: {
                SourceMap source = (SourceMap) map;
                try {
                    return super.remove(o);
                } catch (UnsupportedOperationException e) {
                    // In the fallback scan only the first entry whose value equals o is removed,
                    // with nulls compared by Objects.equal, even if later entries hold the same
                    // value.
                    Iterator it = source.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (com.google.common.base.Objects.equal(o, entry.getValue())) {
                            source.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            }
            default: return super.remove(o);
        }
    }

    @Override public boolean removeAll(Collection c) {
        switch (kind) {
            case 1: {
                SourceMap source = (SourceMap) map;
                try {
                    // getClass() forces a NullPointerException for a null collection before
                    // anything is removed.
                    c.getClass();
                    return super.removeAll(c);
                } catch (UnsupportedOperationException e) {
                    // Keys are collected first and removed afterwards through keySet, so the entry
                    // set is not changed while it is being iterated. Example: {a=1, b=2, c=1} with
                    // c=[1] collects {a, c} and leaves {b=2}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                        if (c.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return source.keySet().removeAll(hashSet);
                }
            }
            default: return super.removeAll(c);
        }
    }

    @Override public boolean retainAll(Collection c) {
        switch (kind) {
            case 1: {
                SourceMap source = (SourceMap) map;
                try {
                    c.getClass();
                    return super.retainAll(c);
                } catch (UnsupportedOperationException e) {
                    // Keys are collected as in removeAll, but keySet().retainAll keeps only those
                    // keys. Example: {a=1, b=2, c=1} with c=[1] keeps a and c, removes b and
                    // returns true.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                        if (c.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return source.keySet().retainAll(hashSet);
                }
            }
            default: return super.retainAll(c);
        }
    }

    @Override public final int size() {
        switch (kind) {
            case 0: return ((CompactHashMap) map).size();
            // Kind 1 counts backingMap directly instead of walking the entries.
            default: return ((SourceMap) map).backingMap.size();
        }
    }
}
