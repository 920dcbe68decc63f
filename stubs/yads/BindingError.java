package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the code and text of a binding failure. */
public class BindingError {
    public final String code;
    public final String description;

    public BindingError(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
