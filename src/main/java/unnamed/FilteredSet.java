/*
 * Filters a backing Set through a Guava Predicate without copying. iterator filters the backing
 * iterator lazily, and AbstractSet's other queries build on that iterator.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A live view of the elements of unfiltered that predicate accepts.
 */
public class FilteredSet extends AbstractSet {
    public final Set unfiltered;
    public final Predicate predicate;

    public FilteredSet(Set unfiltered, Predicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter(unfiltered.iterator(), predicate);
    }

    @Override
    public int size() {
        // Counts by walking the whole filtered iterator, so each call costs a full pass over the
        // backing set.
        return Iterators.size(iterator());
    }
}
