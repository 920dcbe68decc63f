/*
 * A single-method callback: each event kind is one implementation, given the listener, the
 * transition and the reverse flag.
 */
package unnamed;

import androidx.transition.Transition;

/**
 * androidx.transition's notification of a transition listener (Transition.TransitionNotification,
 * which is package-private there): tells one listener of one transition event.
 */
public interface TransitionNotifier {
    void dispatch(Transition.TransitionListener listener, Transition transition, boolean isReverse);
}
