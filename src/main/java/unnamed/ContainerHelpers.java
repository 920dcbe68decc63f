/*
 * Offers shared empty arrays, a binary search limited to the used part of an array, and a
 * pass-through to the coroutine exception handler.
 */
package unnamed;

import java.util.Arrays;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Helpers of the array-backed collections.
 */
public final class ContainerHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerHelpers() {
    }

    /** Index of value in the first size entries of the sorted array, or ~insertionPoint. */
    public static int binarySearch(int size, int value, int[] array) {
        // Only indices 0 to size-1 are searched, so spare capacity past size is ignored; for
        // example, value 5 in {1,3,7} gives -3, which is ~2.
        return Arrays.binarySearch(array, 0, size, value);
    }

    /** Hands an exception that nothing caught to the context's exception handler. */
    public static void handleException(CoroutineContext context, Throwable exception) {
        // The context decides which handler receives the exception.
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
