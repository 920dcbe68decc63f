package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): a binding failure's code and text, as the showcase half names them. */
public final class BindingFailureInfo extends BindingError {
    public BindingFailureInfo(String code, String description) {
        super(code, description);
    }
}
