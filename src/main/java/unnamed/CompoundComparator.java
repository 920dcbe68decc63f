/*
 * Orders two objects by asking each comparator in turn and returning the first non-zero result, or
 * 0 when all report a tie. Equality, hash code and toString all follow the comparator array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends OrderingBase implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(Comparator first, Comparator second) {
        super(0);
        this.comparators = new Comparator[]{first, second};
    }

    @Override
    public final int compare(Object t, Object t2) {
        // With comparators that return 0 and then -1, the loop skips the first and returns -1.
        int i = 0;
        while (true) {
            Comparator[] comparatorArr = this.comparators;
            if (i >= comparatorArr.length) {
                return 0;
            }
            int result = comparatorArr[i].compare(t, t2);
            if (result != 0) {
                return result;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundComparator) {
            // Arrays.equals compares element by element and in order, so the same comparators in
            // swapped order are not equal.
            return Arrays.equals(this.comparators, ((CompoundComparator) obj).comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        return StringsHelper.joinToString(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
