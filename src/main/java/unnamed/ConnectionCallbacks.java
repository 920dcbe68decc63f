package unnamed;

/**
 * Hears when a Play services client connects.
 */
public interface ConnectionCallbacks {}
