/*
 * Declares what a card's background code needs from its view: the background drawable, the view
 * itself and the shadow padding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card view as its background implementation sees it (CardView's delegate).
 */
public interface CardHost {
    Drawable getBackgroundDrawable();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
