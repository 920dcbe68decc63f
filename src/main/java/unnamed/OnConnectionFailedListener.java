package unnamed;

/**
 * Hears when a Play services client fails to connect.
 */
public interface OnConnectionFailedListener {}
