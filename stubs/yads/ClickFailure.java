package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a click on a showcase ad could not be handled. */
public final class ClickFailure extends ClickResult {
    public final ClickFailureReason reason;
    public final String message;

    public ClickFailure(ClickFailureReason reason, String message) {
        this.reason = reason;
        this.message = message;
    }
}
