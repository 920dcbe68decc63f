/*
 * Holds whether a finishing job is being cancelled. isFinishing returns that same flag, so it is
 * true only for a cancelling state.
 */
package unnamed;

/**
 * The state of a job that is finishing (kotlinx.coroutines' JobSupport.Finishing).
 */
public class SuspendState {
    /** Whether it finishes because it was cancelled. */
    public final boolean cancelling;

    public SuspendState(boolean cancelling) {
        this.cancelling = cancelling;
    }

    public boolean isFinishing() {
        return cancelling;
    }
}
