package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): why a load was cancelled. */
public enum CancelReason {
    LOADING_CANCELLED
}
