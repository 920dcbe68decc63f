/*
 * isEnabled picks the flag for the indicator's current kind: true asks about determinate progress,
 * false about indeterminate.
 */
package unnamed;

/**
 * The ripple settings of a progress indicator (Material's BaseProgressIndicatorSpec): it ripples
 * when enabled for its kind, and mode is the ripple's speed (0 = still).
 */
public class AnimationState {
    public boolean determinateEnabled;
    public boolean indeterminateEnabled;
    public int mode;

    public boolean isEnabled(boolean determinate) {
        return determinate ? determinateEnabled : indeterminateEnabled;
    }
}
