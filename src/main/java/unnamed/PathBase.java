package unnamed;

/**
 * Base of the vector drawable's objects (VectorDrawableCompat's VObject) that PathDataHolder
 * extends.
 */
public abstract class PathBase {
}
