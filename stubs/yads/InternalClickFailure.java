package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a click on a TV banner could not be handled. */
public final class InternalClickFailure extends InternalClickResult {
    public final InternalClickReason reason;
    public final String description;

    public InternalClickFailure(InternalClickReason reason, String description) {
        this.reason = reason;
        this.description = description;
    }
}
