package yads;

import android.view.ViewGroup;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): puts a TV banner's view into its container; a blank ad's view shows nothing. */
public final class BannerViewBinder {
    public BindingOutcome bind(ViewGroup container, Object adData) {
        AdView view = new AdView(container.getContext());
        container.addView(view);
        return new BindingOutcome(BindingSuccess.INSTANCE, view);
    }
}
