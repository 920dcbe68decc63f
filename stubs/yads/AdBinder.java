package yads;

import android.view.ViewGroup;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): binds a showcase ad into its container; a blank ad's view shows nothing. */
public final class AdBinder {
    public final AdRenderer renderer = new AdRenderer();
    public final Object renderContext = null;
    public final EventListenerHolder eventListenerHolder = new EventListenerHolder();

    public AdBindResult bind(ViewGroup container, AdContent content) {
        AdView view = new AdView(container.getContext());
        container.addView(view);
        return new AdBindResult(BindingSuccess.INSTANCE, view);
    }
}
