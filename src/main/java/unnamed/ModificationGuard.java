/*
 * A class that cannot be instantiated; its one static method always throws
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Reports a collection changed while one of its calls ran.
 */
public final class ModificationGuard {
    private ModificationGuard() {
    }

    public static void fail() {
        throw new ConcurrentModificationException();
    }
}
