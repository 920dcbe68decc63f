/*
 * Adapts one iterator into another by passing each element through transform, while hasNext and
 * remove go straight to the backing iterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator that hands out each element of a backing iterator through transform.
 */
public abstract class ConvertingIterator implements Iterator {
    public final Iterator backing;

    public ConvertingIterator(Iterator backing) {
        this.backing = backing;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        // transform is applied lazily, once per call to next.
        return transform(backing.next());
    }

    @Override
    public final void remove() {
        backing.remove();
    }
}
