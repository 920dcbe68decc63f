/*
 * Holds a static end hook that does nothing when called.
 */
package unnamed;

/** The end notice of a finished spring in DispatchRunnable2 case 2; the listeners there are plain objects. */
public final class EndListenerCallbacks {
    private EndListenerCallbacks() {
    }

    public static void onEnd() {
    }
}
