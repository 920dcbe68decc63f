package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the result of binding a showcase ad and the view it made. */
public final class AdBindResult {
    public final BindingResult result;
    public final AdView adView;

    public AdBindResult(BindingResult result, AdView adView) {
        this.result = result;
        this.adView = adView;
    }
}
