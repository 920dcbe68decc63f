package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for a state that the code's branches do not cover.
 */
public final class Failures {
    private Failures() {
    }

    /** A when-branch that no case matched. */
    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
