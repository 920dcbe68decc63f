/*
 * Only holds the nested AsyncCommand type; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Holds the type of a command that a media session queues for a connected controller (the
 * package-private one of Media3's session library).
 */
public final class ConnectedControllersManager {
    /** A queued command; the future it returns is done when the command is. */
    public interface AsyncCommand {
        ListenableFuture run();
    }

    private ConnectedControllersManager() {
    }
}
