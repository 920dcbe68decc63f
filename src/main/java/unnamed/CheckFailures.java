/*
 * Throws IllegalArgumentException or NullPointerException carrying the given message; neither
 * method ever returns normally.
 */
package unnamed;

/**
 * Throws for a failed check, as the library code that calls it did.
 */
public final class CheckFailures {
    private CheckFailures() {
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
