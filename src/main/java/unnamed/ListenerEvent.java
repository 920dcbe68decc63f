package unnamed;

/** The event that DispatchRunnable2's list constructor takes and does not keep. */
public interface ListenerEvent {
}
