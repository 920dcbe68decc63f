package unnamed;

/**
 * Base of TimestampedState; its own members are not known.
 */
public class i41 {
}
