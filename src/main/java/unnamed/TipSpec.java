/*
 * Holds what one tip needs: the context, the anchor it points at, the root layout it is added to,
 * and its text. tint, alignment and textAppearance start at defaults and can be changed before the
 * tip is built.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** One tip to show above an anchor: its text, colour, alignment (0 centre) and text style. */
public final class TipSpec {
    public final Context context;
    public final View anchor;
    public final ViewGroup root;
    public final CharSequence text;
    public int tint = Color.parseColor("#E6323232");
    public int alignment = 0;
    public int textAppearance = android.R.style.TextAppearance_Material_Small_Inverse;

    public TipSpec(Context context, View anchor, ViewGroup root, CharSequence text) {
        this.context = context;
        this.anchor = anchor;
        this.root = root;
        this.text = text;
    }
}
