/*
 * Reads the set's count and elements live, not from a snapshot, so removing through the iterator
 * shortens the walk.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArraySet's slots in order (androidx.collection's ElementIterator); remove takes out the
 * element that next handed out.
 */
public final class ArraySetIterator implements Iterator {
    private final ArraySet set;
    private int index;
    private boolean canRemove;

    public ArraySetIterator(ArraySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return set.elements[index++];
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Stepping index back makes the following next read this slot again, which now holds
        // whatever removeAt put there; clearing canRemove blocks a second remove.
        set.removeAt(--index);
        canRemove = false;
    }
}
