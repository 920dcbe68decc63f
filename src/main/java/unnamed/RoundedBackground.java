/*
 * Abstract drawable that holds the geometry of a card's rounded background and shadow. Subclasses
 * turn these fields into the drawn rectangle in updateBounds.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded-rectangle background: corner radius, the padding its shadow takes, and whether
 * that padding insets the content and the corners.
 */
public abstract class RoundedBackground extends Drawable {
    public float radius;
    /**
     * Space reserved around the shape for the shadow, in the same units as radius.
     */
    public float padding;
    public boolean insetForPadding;
    /**
     * When set, the content is also inset to clear the rounded corners.
     */
    public boolean insetForRadius;

    /** Recomputes the drawn rectangle from bounds, or from the current bounds when null. */
    public abstract void updateBounds(Rect bounds);
}
