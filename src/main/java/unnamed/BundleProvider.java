/*
 * Saves state into a Bundle for one of four source types, picked by the kind given with the source
 * at construction. Kinds 0 and 2 hand the work to the save routines of SavedStateActivity and
 * FragmentStateManager. Kind 1 runs markState on the host's fragment manager until it returns
 * false, sends ON_STOP to the activity's lifecycle registry and returns an empty Bundle. Any other
 * kind flattens a state handle's flows, nested providers and plain values into one Bundle. Each
 * branch casts source without checking, so kind and source type must match.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BundleProvider implements SavedStateProvider {
    public final int kind;
    public final Object source;

    /**
     * The kind fixes the branch saveState takes for this instance's whole life; every kind above 2
     * reaches the state-handle branch.
     */
    public BundleProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return SavedStateActivity.saveState((SavedStateActivity) this.source);
            case 1:
                {
                    HostActivity activity = (HostActivity) this.source;
                    // Repeat until no further state change is reported.
                    while (HostActivity.markState(((FragmentHost) activity.fragments.host).manager)) {
                    }
                    // ON_STOP is sent only after the loop has ended, and the empty Bundle adds no
                    // keys of its own.
                    activity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    return new Bundle();
                }
            case 2:
                return ((FragmentStateManager) this.source).saveAllState();
            default:
                {
                    StateHandle handle = (StateHandle) this.source;
                    // Flow values are written first, then nested provider Bundles; each loop walks
                    // the copy made by toMap, not the live map that putValue may be changing.
                    for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(handle.flows).entrySet()) {
                        String key = (String) entry.getKey();
                        handle.putValue(((MutableStateFlow) entry.getValue()).getValue(), key);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(handle.providers).entrySet()) {
                        String key = (String) entry.getKey();
                        handle.putValue(((SavedStateProvider) entry.getValue()).saveState(), key);
                    }
                    LinkedHashMap regular = handle.regular;
                    Pair[] pairs;
                    // An empty map gives a zero-length array, which bundleOf turns into an empty
                    // Bundle; otherwise the pairs keep the LinkedHashMap's insertion order.
                    if (regular.isEmpty()) {
                        pairs = new Pair[0];
                    } else {
                        ArrayList list = new ArrayList<>(regular.size());
                        for (Map.Entry entry : (Set<Map.Entry>) regular.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            list.add(new Pair(key, value));
                        }
                        pairs = (Pair[]) list.toArray(new Pair[0]);
                    }
                    return BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
                }
        }
    }
}
