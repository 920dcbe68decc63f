/*
 * Extends the filtered view to SortedSet, so the backing set must really be a SortedSet or the
 * casts throw ClassCastException. comparator comes straight from the backing set. first scans
 * upward through the backing iterator. last walks down through ever-smaller head sets until the
 * predicate accepts an element.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import com.google.common.base.Predicate;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override
    public final Object first() {
        // Scans in ascending order and returns the first element that the predicate accepts. If none does,
        // TypeDispatcher.throwNoSuchElement is called.
        Iterator it = this.unfiltered.iterator();
        // These getClass calls throw NullPointerException at once if the iterator or the predicate
        // is null, before the loop starts.
        it.getClass();
        this.predicate.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.apply(next)) {
                return next;
            }
        }
        TypeDispatcher.throwNoSuchElement();
        return null;
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // Range views keep filtering with the same predicate over the matching range of the
        // backing set.
        return new FilteredSortedSet(((SortedSet) this.unfiltered).headSet(obj), this.predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        // Walks down from the largest element, narrowing to its head set each time. If nothing
        // matches, last() on the empty set throws NoSuchElementException.
        while (true) {
            Object last = sortedSet.last();
            if (this.predicate.apply(last)) {
                return last;
            }
            // headSet excludes last, so the set shrinks on every round. Example: backing {1,2,3}
            // with a predicate that accepts evens: 3 fails, headSet(3) gives {1,2}, and then 2 is
            // returned.
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).subSet(obj, obj2), this.predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).tailSet(obj), this.predicate);
    }

    public FilteredSortedSet(Set set, Predicate predicate) {
        super(set, predicate);
    }
}
