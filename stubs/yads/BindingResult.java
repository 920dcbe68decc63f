package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): how binding an ad to its container went. */
public abstract class BindingResult {
}
