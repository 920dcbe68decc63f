/*
 * A one-element attribute array holding android:orientation, in the array form that
 * styled-attribute lookups take.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
}
