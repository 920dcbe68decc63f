/*
 * concurrentModification always throws ConcurrentModificationException and never returns normally.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class IteratorErrors {

    public static void concurrentModification() {
        throw new ConcurrentModificationException();
    }
}
