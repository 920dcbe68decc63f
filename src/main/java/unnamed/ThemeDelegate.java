/*
 * A single callback that passes two flags: whether recreation is allowed and the local night mode.
 */
package unnamed;

/**
 * Applies the night mode again when a ModeMonitor sees its state change.
 */
public interface ThemeDelegate {
    void applyMode(boolean allowRecreation, boolean isLocalNightMode);
}
