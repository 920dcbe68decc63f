/*
 * Offers one shared ExtrasMap instance that starts with no entries.
 */
package unnamed;

/**
 * The shared ExtrasMap with no extras.
 */
public final class EmptyExtrasMap extends ExtrasMap {
    public static final EmptyExtrasMap INSTANCE = new EmptyExtrasMap();
}
