package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.app.mer.R;

public final class LineHeightTextView extends CompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Skipped when the theme attribute is false; an unset attribute counts as enabled.
        if (ThemeUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, Styleable.textAppearance);
            Context viewContext = getContext();
            // Style indices are tried in order; -1 marks an attribute as absent.
            int[] indices = {2, 4};
            int lineHeight = -1;
            // Take the first attribute that yields a non-negative line height.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = Utils.getDimensionPixelSize(viewContext, obtainStyledAttributes, indices[index], -1);
            }
            obtainStyledAttributes.recycle();
            // A negative result means neither is set, so the current line height stays.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
