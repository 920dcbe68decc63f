/*
 * A set stored in two parallel arrays: hashes keeps each element's hash code (0 for null) and
 * elements keeps the element at the same index, with count giving how many leading slots are live.
 * contains, add and remove all find positions through AbstractValueDecoder.indexOfValue, which
 * returns either a found index or the bitwise complement of the slot to insert at. add opens that
 * slot and removeAt closes the gap, so an element and its hash always share an index. Capacity
 * grows by half when full and shrinks when count falls below a third of it. Mutators re-check
 * count after resizing and call ModificationGuard.fail() if it changed.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, kotlin.jvm.internal.markers.KMutableSet {
    /**
     * Only indexes below count hold live elements; later slots are spare capacity.
     */
    public Object[] elements;

    /**
     * hashes[i] holds the hash code for elements[i], using 0 for null; the two arrays are always
     * replaced together.
     */
    public int[] hashes;

    public int count;

    public ArraySet(int i) {
        this.hashes = ContainerHelpers.EMPTY_INTS;
        this.elements = ContainerHelpers.EMPTY_OBJECTS;
        if (i > 0) {
            this.hashes = new int[i];
            this.elements = new Object[i];
        }
    }

    /**
     * Removes the entry at index i, which must be below count, and returns the removed element.
     */
    public final Object removeAt(int i) {
        int i2 = this.count;
        Object[] objArr = this.elements;
        Object objRemove = objArr[i];
        // Removing the only remaining entry goes through clear(), which drops the arrays instead
        // of shifting anything.
        if (i2 <= 1) {
            clear();
            return objRemove;
        }
        int i3 = i2 - 1;
        int[] iArr = this.hashes;
        int i4 = iArr.length;
        int i5 = 8;
        // Shrinks when capacity exceeds 8 and the old count is under a third of it; the new
        // capacity is 8, or count plus half when count is above 8, e.g. capacity 30 with count 9
        // becomes 13 slots.
        if (i4 > 8 && i2 < iArr.length / 3) {
            if (i2 > 8) {
                i5 = (i2 >> 1) + i2;
            }
            this.hashes = new int[i5];
            this.elements = new Object[i5];
            // The i entries before the removed one are copied into the new arrays, then the
            // entries after it are copied one slot lower, so the removed slot is skipped.
            if (i > 0) {
                ArrayOps.copyInts(0, 0, i, iArr, this.hashes);
                ArrayOps.copyObjectsTail(objArr, 0, this.elements, i, 6);
            }
            if (i < i3) {
                int[] iArr2 = this.hashes;
                int i6 = i + 1;
                ArrayOps.copyInts(i, i6, i2, iArr, iArr2);
                ArrayOps.copyObjects(objArr, i, this.elements, i6, i2);
            }
        } else {
            if (i < i3) {
                int i7 = i + 1;
                ArrayOps.copyInts(i, i7, i2, iArr, iArr);
                Object[] objArr2 = this.elements;
                ArrayOps.copyObjects(objArr2, i, objArr2, i7, i2);
            }
            // The old last slot is no longer live, so its reference is cleared.
            this.elements[i3] = null;
        }
        // count is compared with the value read on entry; if it changed meanwhile,
        // ModificationGuard.fail() runs and null is returned instead of the element.
        if (i2 != this.count) {
            ModificationGuard.fail();
            return null;
        }
        this.count = i3;
        return objRemove;
    }

    @Override
    public final boolean add(Object e) {
        int iIndexOfValue;
        int hash;
        int i = this.count;
        if (e == null) {
            iIndexOfValue = AbstractValueDecoder.indexOfValue(this, null, 0);
            hash = 0;
        } else {
            hash = e.hashCode();
            iIndexOfValue = AbstractValueDecoder.indexOfValue(this, e, hash);
        }
        if (iIndexOfValue >= 0) {
            return false;
        }
        // A negative lookup result is the complement of the insertion slot, e.g. -3 gives slot 2.
        int i2 = ~iIndexOfValue;
        int[] iArr = this.hashes;
        // When full, capacity becomes 4 below 4 entries, 8 for 4 to 7 entries, and grows by half
        // from 8 on, e.g. 8 entries give 12 slots.
        if (i >= iArr.length) {
            int i3 = 8;
            if (i >= 8) {
                i3 = (i >> 1) + i;
            } else if (i < 4) {
                i3 = 4;
            }
            Object[] objArr = this.elements;
            this.hashes = new int[i3];
            this.elements = new Object[i3];
            if (i != this.count) {
                ModificationGuard.fail();
                return false;
            }
            if (this.hashes.length != 0) {
                ArrayOps.copyInts(0, 0, iArr.length, iArr, this.hashes);
                ArrayOps.copyObjectsTail(objArr, 0, this.elements, objArr.length, 6);
            }
        }
        // Entries from the insertion slot upward move one place higher to open that slot, keeping
        // the order indexOfValue reported.
        if (i2 < i) {
            int[] iArr2 = this.hashes;
            int i4 = i2 + 1;
            ArrayOps.copyInts(i4, i2, i, iArr2, iArr2);
            Object[] objArr2 = this.elements;
            ArrayOps.copyObjects(objArr2, i4, objArr2, i2, i);
        }
        // The store happens only if count is unchanged and the slot is inside the arrays;
        // otherwise ModificationGuard.fail() runs and false is returned.
        if (i == this.count) {
            int[] iArr3 = this.hashes;
            if (i2 < iArr3.length) {
                iArr3[i2] = hash;
                this.elements[i2] = e;
                this.count++;
                return true;
            }
        }
        ModificationGuard.fail();
        return false;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass() on a null collection throws NullPointerException before anything changes.
        collection.getClass();
        // Capacity is raised once to count plus the incoming size, counting duplicates, e.g. 3
        // entries and 5 incoming give 8 slots, so the adds below need not grow.
        int size = collection.size() + this.count;
        int i = this.count;
        int[] iArr = this.hashes;
        if (iArr.length < size) {
            Object[] objArr = this.elements;
            this.hashes = new int[size];
            this.elements = new Object[size];
            if (i > 0) {
                ArrayOps.copyInts(0, 0, i, iArr, this.hashes);
                ArrayOps.copyObjectsTail(objArr, 0, this.elements, this.count, 6);
            }
        }
        if (this.count != i) {
            ModificationGuard.fail();
            return false;
        }
        boolean zAdd = false;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            zAdd |= add(it.next());
        }
        return zAdd;
    }

    @Override
    public final void clear() {
        if (this.count != 0) {
            this.hashes = ContainerHelpers.EMPTY_INTS;
            this.elements = ContainerHelpers.EMPTY_OBJECTS;
            this.count = 0;
        }
        if (this.count != 0) {
            ModificationGuard.fail();
        }
    }

    @Override
    public final boolean contains(Object e) {
        int iIndexOfValue;
        if (e == null) {
            iIndexOfValue = AbstractValueDecoder.indexOfValue(this, null, 0);
        } else {
            iIndexOfValue = AbstractValueDecoder.indexOfValue(this, e, e.hashCode());
        }
        return iIndexOfValue >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Set of the same size that contains every one of these elements counts as equal,
        // whatever its class.
        if (!(obj instanceof Set)) {
            return false;
        }
        if (this.count != ((Set) obj).size()) {
            return false;
        }
        // If the other set's contains throws NullPointerException or ClassCastException for an
        // element, the sets are treated as not equal.
        try {
            int i = this.count;
            for (int i2 = 0; i2 < i; i2++) {
                if (!((Set) obj).contains(this.elements[i2])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the stored hashes with int wraparound, which matches the Set rule of summing
        // element hash codes with 0 for null.
        int[] iArr = this.hashes;
        int i = this.count;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += iArr[i3];
        }
        return i2;
    }

    @Override
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int iIndexOfValue;
        if (obj == null) {
            iIndexOfValue = AbstractValueDecoder.indexOfValue(this, null, 0);
        } else {
            iIndexOfValue = AbstractValueDecoder.indexOfValue(this, obj, obj.hashCode());
        }
        if (iIndexOfValue < 0) {
            return false;
        }
        removeAt(iIndexOfValue);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        boolean zRemove = false;
        for (Object obj : collection) {
            zRemove |= remove(obj);
        }
        return zRemove;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        boolean z = false;
        // Walks from the last index down, so the downward shift in removeAt only moves entries
        // that were already checked.
        for (int i = this.count - 1; -1 < i; i--) {
            if (!kotlin.collections.CollectionsKt.contains((Iterable) collection, this.elements[i])) {
                removeAt(i);
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] toArray() {
        return ArrayOps.copyOfObjects(this.elements, 0, this.count);
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element, e.g. 10 elements start with room for 140.
        StringBuilder sb = new StringBuilder(this.count * 14);
        sb.append('{');
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = this.elements[i2];
            // An element that is this set itself prints as (this Set), so toString does not
            // recurse into itself.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        // A too-short array is replaced by a new one of the same component type sized to count; a
        // longer one gets null just after the last copied element.
        if (objArr.length < this.count) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), this.count);
        } else if (objArr.length > this.count) {
            objArr[this.count] = null;
        }
        ArrayOps.copyObjects(this.elements, 0, objArr, 0, this.count);
        return objArr;
    }
}
