package unnamed;

public final class Logger {

    /** Reports a broken precondition by throwing IllegalStateException with the message. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
