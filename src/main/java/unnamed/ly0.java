package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A live view of the elements of c that d accepts.
 */
public class ly0 extends AbstractSet {
    public final Set c;
    public final Predicate d;

    public ly0(Set c, Predicate d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter(c.iterator(), d);
    }

    @Override
    public int size() {
        return Iterators.size(iterator());
    }
}
