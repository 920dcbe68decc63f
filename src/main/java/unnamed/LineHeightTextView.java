/*
 * Text view that, after applying a text appearance, also applies the line height set in that
 * appearance style unless the theme turns the feature off.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.mer.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // A theme that lacks the attribute counts as true, so the line height is applied by
        // default.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            Context viewContext = getContext();
            // The platform android:lineHeight is tried before the library's lineHeight, and -1 is
            // the default that marks a missing value.
            int[] indices = {R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight};
            int lineHeight = -1;
            // Take the first attribute that yields a non-negative line height.
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = MaterialResources.getDimensionPixelSize(viewContext, obtainStyledAttributes, indices[index], -1);
            }
            // The TypedArray is recycled once both reads are done. If neither attribute is set,
            // the loop ends at -1 and the view keeps its current line height.
            obtainStyledAttributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
