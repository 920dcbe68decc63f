package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): why a click on a TV banner failed (the converter maps them by this order). */
public enum InternalClickReason {
    CLICK_HANDLING_FAILED,
    URL_OPEN_FAILED,
    DEEPLINK_OPEN_FAILED,
    EMPTY_CLICK_URL,
    NO_CLICK_HANDLER
}
