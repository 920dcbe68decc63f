package unnamed;

/**
 * Throws for a state that a call does not allow.
 */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
