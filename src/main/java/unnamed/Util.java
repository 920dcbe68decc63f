/*
 * Holds one static character array that other classes index into.
 */
package unnamed;

/**
 * Glide's Util under the name that ObjectPool and PooledValue read: its table of hex digits.
 */
public final class Util {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
