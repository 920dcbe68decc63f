/*
 * SafeIterableMap with an abstract lookup hook and a removal entry point. MapBackedCache overrides
 * the first and calls the second.
 */
package unnamed;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * AndroidX's SafeIterableMap with the lookup that MapBackedCache overrides and the removal that it
 * calls.
 */
public abstract class SafeIterableMapBase extends SafeIterableMap {
    public abstract SafeIterableMapEntry lookup(Object key);

    /**
     * Delegates to SafeIterableMap.remove, which returns the removed value, or null when the key
     * was absent.
     */
    public Object removeKey(Object key) {
        return remove(key);
    }
}
