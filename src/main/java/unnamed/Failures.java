/*
 * Throws IllegalStateException with a message, or Kotlin's NoWhenBranchMatchedException; neither
 * method returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for a state that a call does not allow.
 */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A when-branch that no case matched. */
    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
