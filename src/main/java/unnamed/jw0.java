package unnamed;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * AndroidX's SafeIterableMap under its shrunk name, with the lookup (a) that MapBackedCache
 * overrides and the removal (b) that it calls.
 */
public abstract class jw0 extends SafeIterableMap {
    public abstract gw0 a(Object key);

    public Object b(Object key) {
        return remove(key);
    }
}
