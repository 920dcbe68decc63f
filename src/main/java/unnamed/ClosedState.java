package unnamed;

/**
 * The state of a ProducerImpl that is done.
 */
public final class ClosedState {
}
