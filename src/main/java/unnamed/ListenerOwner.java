package unnamed;

/** The owner of a listener list that DispatchRunnable2's list constructor takes and does not keep. */
public interface ListenerOwner {
}
