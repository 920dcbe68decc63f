/*
 * A Map.Entry view onto one slot, at the given index, of a MapBuilder's keysArray and valuesArray.
 * The entry records the map's modCount when it is created. getKey, getValue and setValue each call
 * checkModCount first, and equals, hashCode and toString go through getKey and getValue, so any
 * use after the map's modCount changes throws ConcurrentModificationException. setValue writes
 * straight into the builder's values array and allocates that array on the first write.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry, kotlin.jvm.internal.markers.KMutableMap.Entry {
    public final MapBuilder map;
    public final int expectedModCount;
    public final int index;

    public BackingMapEntry(MapBuilder map, int index) {
        this.map = map;
        this.index = index;
        // The snapshot is taken once and never refreshed, so any later change to the map's
        // modCount makes this entry unusable from then on.
        this.expectedModCount = map.modCount;
    }

    public final void checkModCount() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Matches any Map.Entry with equal key and value, whatever its class. Because the
            // comparison reads through getKey and getValue, a stale entry throws instead of
            // returning false.
            if (AbstractValueDecoder.nullSafeEquals(entry.getKey(), getKey()) && AbstractValueDecoder.nullSafeEquals(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkModCount();
        return this.map.keysArray[this.index];
    }

    @Override
    public final Object getValue() {
        checkModCount();
        Object[] values = this.map.valuesArray;
        // Throws NullPointerException when the builder has not yet allocated its values array.
        // setValue is the path shown here that allocates it.
        values.getClass();
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key == null ? 0 : key.hashCode();
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0. For example, key hash 5 and
        // value hash 3 give 6.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        checkModCount();
        MapBuilder builder = this.map;
        // Runs before any allocation or write, so a rejected call leaves the builder untouched.
        builder.checkIsMutable();
        Object[] values = builder.valuesArray;
        // Values are allocated lazily, sized like the keys
        if (values == null) {
            int length = builder.keysArray.length;
            if (length < 0) {
                ThrowHelper.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            builder.valuesArray = values;
        }
        int i = this.index;
        // Returns the previous value, which is null when the array was allocated just above.
        Object previous = values[i];
        values[i] = obj;
        return previous;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
