package yads;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): which TV banner is bound to which container; one banner per container. */
public final class AdRegistry {
    public static final Object lock = new Object();
    public final Map<ViewGroup, InternalBannerAd> bindings = new HashMap<>();

    public void register(ViewGroup container, InternalBannerAd ad) {
        synchronized (lock) {
            bindings.put(container, ad);
        }
    }

    public void unregister(InternalBannerAd ad) {
        synchronized (lock) {
            bindings.values().removeIf(ad::equals);
        }
    }
}
