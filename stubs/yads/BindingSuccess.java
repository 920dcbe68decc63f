package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the ad is in its container. */
public final class BindingSuccess extends BindingResult {
    public static final BindingSuccess INSTANCE = new BindingSuccess();

    private BindingSuccess() {
    }
}
