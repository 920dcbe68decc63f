package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a click on a showcase ad was handled. */
public final class ClickSuccess extends ClickResult {
}
