/*
 * Static checks for buffer ranges and for kotlin.Result values.
 */
package unnamed;

/**
 * Argument and result checks.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset..offset+byteCount lies in 0..size. */
    public static void checkRange(long size, long offset, long byteCount) {
        // (offset | byteCount) is negative when either value is negative, so one test covers both.
        // Comparing size - offset with byteCount avoids overflowing offset + byteCount. Example:
        // size 10, offset 8 and byteCount 3 gives 2 < 3, so this throws.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Throws the exception of a failed kotlin.Result value; a success passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
