/*
 * Holds a pool of Message objects; release, synchronized on the pool, clears a message's data and
 * header before queuing it.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque pool;

    /**
     * Kind 1 uses the deque's default capacity and every other kind a capacity of 0; both start
     * empty.
     */
    public ObjectPool(int kind) {
        switch (kind) {
            case 1:
                this.pool = new ArrayDeque();
                return;
            default:
                {
                    char[] chars = Util.CHAR_TABLE;
                    this.pool = new ArrayDeque(0);
                    return;
                }
        }
    }

    public synchronized void release(Message message) {
        message.data = null;
        message.header = null;
        this.pool.offer(message);
    }
}
