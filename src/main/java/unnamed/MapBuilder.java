/*
 * Keeps entries in three slot-aligned arrays: keysArray, valuesArray and the inherited presence.
 * length counts the slots used so far. put scans for an equal key with nullSafeEquals, so a null
 * key is allowed, and appends only when no equal key is found. Lookup cost therefore grows with
 * the entry count. put and build both go through checkIsMutable before touching state. build then
 * sets readOnly and returns this same instance, not a copy.
 */
package unnamed;

import java.util.Arrays;

/**
 * Kotlin's MapBuilder (kotlin.collections.builders, whose members the stdlib keeps internal): keys
 * and values in parallel arrays, slot i in use while presence[i] >= 0. ViewTagIterator walks it as
 * a BuilderMap; build() makes it read-only and hands it back.
 */
public class MapBuilder extends BuilderMap {
    public Object[] keysArray = new Object[0];
    /** Allocated on the first put, or by BackingMapEntry.setValue. */
    public Object[] valuesArray;

    public void checkIsMutable() {
        checkMutable();
    }

    /** Puts value under key, replacing the value of an equal key; returns the old value or null. */
    public Object put(Object key, Object value) {
        checkIsMutable();
        for (int i = 0; i < length; i++) {
            // A slot whose presence is negative is skipped even if its stored key still matches,
            // so such a slot is never overwritten here.
            if (presence[i] >= 0 && AbstractValueDecoder.nullSafeEquals(keysArray[i], key)) {
                Object old = valuesArray[i];
                valuesArray[i] = value;
                return old;
            }
        }
        // Grows only when every slot is taken. Capacity doubles with 8 as the floor: the first put
        // on 0 slots allocates 8, and 8 full slots become 16. presence is copied alongside so the
        // indexes stay aligned.
        if (length == keysArray.length) {
            int capacity = Math.max(8, length * 2);
            keysArray = Arrays.copyOf(keysArray, capacity);
            presence = Arrays.copyOf(presence, capacity);
        }
        // valuesArray starts null and is sized apart from keysArray, so it is brought up to
        // keysArray's length here; that keeps the write at index length in range.
        if (valuesArray == null || valuesArray.length < keysArray.length) {
            valuesArray = valuesArray == null ? new Object[keysArray.length] : Arrays.copyOf(valuesArray, keysArray.length);
        }
        keysArray[length] = key;
        valuesArray[length] = value;
        // Marks the new slot in use. modCount changes only on an append, never when an existing
        // key's value is replaced.
        presence[length] = 0;
        length++;
        modCount++;
        return null;
    }

    public MapBuilder build() {
        checkIsMutable();
        readOnly = true;
        return this;
    }
}
