package unnamed;

/**
 * A callback type that Callback2 narrows.
 */
public interface Callback {}
