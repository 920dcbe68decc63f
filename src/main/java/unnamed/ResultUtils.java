package unnamed;

/**
 * Argument checks.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset..offset+byteCount lies in 0..size. */
    public static void checkRange(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
