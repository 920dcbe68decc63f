/*
 * A fresh Object compared by identity, so it never equals any real value, including null.
 */
package unnamed;

/**
 * Stands for "no value yet" in a flow.
 */
public final class NullMarker {
    public static final Object NO_VALUE = new Object();
}
