package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a click on a TV banner was handled. */
public final class InternalClickSuccess extends InternalClickResult {
}
