/*
 * Keeps three insertion-ordered maps; putValue writes only to regular.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Key-value state that outlives its owner: plain values, flows and providers.
 */
public class StateHandle {
    public final LinkedHashMap regular = new LinkedHashMap();
    public final LinkedHashMap flows = new LinkedHashMap();
    public final LinkedHashMap providers = new LinkedHashMap();

    /**
     * Value comes before key in the parameters. Putting under an existing key replaces the value
     * but keeps the key's original place in the order.
     */
    public void putValue(Object value, String key) {
        regular.put(key, value);
    }
}
