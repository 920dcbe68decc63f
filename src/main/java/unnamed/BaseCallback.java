package unnamed;

/**
 * Marker for callbacks such as ThrowablePredicate.
 */
public interface BaseCallback {
}
