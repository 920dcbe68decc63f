/*
 * A single mutable static int shared across the process, starting at 0; no method in this class
 * touches it.
 */
package unnamed;

/**
 * Parcel helpers.
 */
public final class ParcelSupport {
    public static int version;
}
