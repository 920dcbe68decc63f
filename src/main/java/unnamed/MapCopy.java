/*
 * Creates an extras map whose own map is filled with a copy of another extras map's entries, or
 * the empty instance's entries.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapCopy extends ExtrasMap {
    public MapCopy(int i) {
        this(EmptyExtrasMap.INSTANCE);
    }

    public MapCopy(ExtrasMap initial) {
        // The getClass calls serve only as null checks; the int constructor ignores its argument.
        initial.getClass();
        LinkedHashMap linkedHashMap = initial.map;
        linkedHashMap.getClass();
        this.map.putAll(linkedHashMap);
    }
}
