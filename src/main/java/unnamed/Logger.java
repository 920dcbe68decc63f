/*
 * Both methods throw IllegalStateException with the given message, so neither ever returns
 * normally.
 */
package unnamed;

public final class Logger {

    /** Reports a broken precondition by throwing IllegalStateException with the message. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** The same report, under the name ChildJobNode calls. */
    public static void reportIllegalState(String message) {
        // Delegates, so the two names behave identically.
        report(message);
    }
}
