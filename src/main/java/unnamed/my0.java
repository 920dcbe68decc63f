package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import com.google.common.base.Predicate;

public final class my0 extends ly0 implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.c).comparator();
    }

    @Override
    public final Object first() {
        // Scans in ascending order and returns the first element that d accepts. If none does,
        // TypeDispatcher.throwNoSuchElement is called.
        Iterator it = this.c.iterator();
        it.getClass();
        this.d.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (this.d.apply(next)) {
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
        return new my0(((SortedSet) this.c).headSet(obj), this.d);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.c;
        // Walks down from the largest element, narrowing to its head set each time. If nothing
        // matches, last() on the empty set throws NoSuchElementException.
        while (true) {
            Object last = sortedSet.last();
            if (this.d.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new my0(((SortedSet) this.c).subSet(obj, obj2), this.d);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new my0(((SortedSet) this.c).tailSet(obj), this.d);
    }

    public my0(Set set, Predicate fp0) {
        super(set, fp0);
    }
}
