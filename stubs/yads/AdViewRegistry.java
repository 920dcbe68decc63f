package yads;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): which showcase ad and which preview each container shows. */
public final class AdViewRegistry {
    public static final Object LOCK = new Object();
    public final Map<ViewGroup, DefaultInternalAd> adsByContainer = new HashMap<>();
    public final Map<ViewGroup, DefaultInternalAd> previewsByContainer = new HashMap<>();

    public void attachAd(ViewGroup container, DefaultInternalAd ad) {
        synchronized (LOCK) {
            adsByContainer.put(container, ad);
        }
    }

    public void attachPreview(ViewGroup container, DefaultInternalAd ad) {
        synchronized (LOCK) {
            previewsByContainer.put(container, ad);
        }
    }

    /** Forgets the ad's containers and returns them. */
    public List<View> detachAd(DefaultInternalAd ad) {
        return detach(adsByContainer, ad);
    }

    /** Forgets the containers of the ad's preview and returns them. */
    public List<View> detachPreview(DefaultInternalAd ad) {
        return detach(previewsByContainer, ad);
    }

    private static List<View> detach(Map<ViewGroup, DefaultInternalAd> map, DefaultInternalAd ad) {
        List<View> containers = new ArrayList<>();
        synchronized (LOCK) {
            for (Iterator<Map.Entry<ViewGroup, DefaultInternalAd>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<ViewGroup, DefaultInternalAd> entry = it.next();
                if (entry.getValue() == ad) {
                    containers.add(entry.getKey());
                    it.remove();
                }
            }
        }
        return containers;
    }
}
