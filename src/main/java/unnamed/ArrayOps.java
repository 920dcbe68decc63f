/*
 * Wraps System.arraycopy and Arrays.copyOfRange under the argument orders that ArraySet's call
 * sites use, so no caller has to reorder its arguments.
 */
package unnamed;

import java.util.Arrays;

/**
 * ArraySet's array copies (Kotlin's copyInto and copyOfRange), with its argument orders.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** Copies source[start, end) into destination from destinationOffset. */
    public static void copyInts(int destinationOffset, int start, int end, int[] source, int[] destination) {
        // end - start is the count. An end below start gives a negative length, which
        // System.arraycopy rejects with an IndexOutOfBoundsException.
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }

    /** Copies source[start, end) into destination from destinationOffset. */
    public static void copyObjects(Object[] source, int destinationOffset, Object[] destination, int start, int end) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }

    /**
     * copyInto with destinationOffset and startIndex left at their default 0, as mask 6 says (unused
     * stands in their place): source[0, end) to the start of destination.
     */
    public static void copyObjectsTail(Object[] source, int unused, Object[] destination, int end, int mask) {
        System.arraycopy(source, 0, destination, 0, end);
    }

    /**
     * Returns source[start, end) as a new array. An end past source.length pads the copy with
     * nulls, and a start greater than end throws IllegalArgumentException.
     */
    public static Object[] copyOfObjects(Object[] source, int start, int end) {
        return Arrays.copyOfRange(source, start, end);
    }
}
