package unnamed;

import java.util.Arrays;

/**
 * Helpers of the array-backed collections.
 */
public final class ContainerHelpers {
    private ContainerHelpers() {
    }

    /** Index of value in the first size entries of the sorted array, or ~insertionPoint. */
    public static int binarySearch(int size, int value, int[] array) {
        return Arrays.binarySearch(array, 0, size, value);
    }
}
