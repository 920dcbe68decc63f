/*
 * perform is a static indirection that just calls run; a null action throws NullPointerException.
 */
package unnamed;

/** An action run later by DispatchRunnable2 case 6. */
public interface PendingAction {
    void run();

    static void perform(PendingAction action) {
        action.run();
    }
}
