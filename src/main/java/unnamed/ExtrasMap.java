/*
 * Holds extras in an insertion-ordered map that subclasses and copiers share.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Extras keyed by type (AndroidX lifecycle's CreationExtras): the map that MapCopy copies.
 */
public abstract class ExtrasMap {
    public final LinkedHashMap map = new LinkedHashMap();
}
