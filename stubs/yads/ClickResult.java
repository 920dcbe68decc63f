package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): how handling a click on a showcase ad went. */
public abstract class ClickResult {
}
