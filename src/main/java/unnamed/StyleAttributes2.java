package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes2 {
    public int type;
    public float scale;
    public float ratio;
    public int flags;

    /**
     * Only attributes present in attributeSet are visited. Absent ones keep the current field
     * values, which act as defaults. Index 2 is never read.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, androidx.constraintlayout.widget.R.styleable.PropertySet);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == 1) {
                this.ratio = attributes.getFloat(index, this.ratio);
            } else if (index == 0) {
                int current = this.type;
                int value = attributes.getInt(index, current);
                this.type = value;
                // The raw attribute value is an index into the type table
                this.type = TypeMapping.values[value];
            } else if (index == 4) {
                this.flags = attributes.getInt(index, this.flags);
            } else if (index == 3) {
                this.scale = attributes.getFloat(index, this.scale);
            }
        }
        // Recycled only after the loop. The TypedArray must not be read after this.
        attributes.recycle();
    }
}
