/*
 * Works like Callable, except that call declares only IOException as checked.
 */
package unnamed;

import java.io.IOException;

/**
 * A call that may fail with an IOException.
 */
public interface IoCallable {
    Object call() throws IOException;
}
