package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the kinds of binding failure. */
public enum BindingErrorType {
    DIVKIT_RENDER_FAILED;

    public BindingFailureInfo toFailureInfo(String description) {
        return new BindingFailureInfo(name(), description);
    }
}
