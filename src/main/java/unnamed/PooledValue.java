/*
 * Wraps one object in a reusable holder taken from a shared static pool, and compares and hashes
 * holders by the wrapped object.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledValue {
    public static final ArrayDeque pool;
    public Object value;

    static {
        char[] chars = Util.CHAR_TABLE;
        pool = new ArrayDeque(0);
    }

    /**
     * Only the poll is locked. An empty pool yields a new holder, and in both cases the holder's
     * value is overwritten.
     */
    public static PooledValue obtain(Object obj) {
        PooledValue pooledObject;
        synchronized (pool) {
            pooledObject = (PooledValue) pool.poll();
        }
        if (pooledObject == null) {
            pooledObject = new PooledValue();
        }
        pooledObject.value = obj;
        return pooledObject;
    }

    @Override
    public final boolean equals(Object obj) {
        // value must be non-null here and in hashCode.
        return (obj instanceof PooledValue) && this.value.equals(((PooledValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
