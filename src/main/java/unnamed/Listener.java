/*
 * One callback, onEvent, which receives true when connected and false otherwise.
 */
package unnamed;

/**
 * Told of a change of connectivity.
 */
public interface Listener {
    void onEvent(boolean isConnected);
}
