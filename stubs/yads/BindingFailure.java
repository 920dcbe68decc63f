package yads;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the ad could not be bound. The showcase half reads the failure as {@code info} and the
 * banner half as {@code error}; both name the same value.
 */
public final class BindingFailure extends BindingResult {
    public final BindingFailureInfo info;
    public final BindingError error;

    public BindingFailure(BindingFailureInfo info) {
        this.info = info;
        this.error = info;
    }
}
