/*
 * Stores doubles in a growable array, with count tracking how many slots are in use.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growable double array: values holds count elements.
 */
public final class DoubleList {
    public double[] values = new double[0];
    public int count;

    /** Makes values hold at least capacity elements, at least doubling it when it grows. */
    public void ensureCapacity(int capacity) {
        if (values.length < capacity) {
            // For example, an array of length 4 asked for 5 grows to 8, while length 0 grows to
            // exactly capacity.
            values = Arrays.copyOf(values, Math.max(capacity, values.length * 2));
        }
    }
}
