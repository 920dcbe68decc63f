/*
 * Holds the per-view properties of a constraint set (visibility, alpha, motion progress,
 * visibility mode) and fills them from layout XML attributes. Fields not named in the XML keep
 * whatever they held before readAttributes ran.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.R;

public final class PropertySet {
    /**
     * Holds an entry of VisibilityFlags.values, not the raw attribute number.
     */
    public int visibility;
    public float progress;
    public float alpha;
    /**
     * Stored as the raw integer from the attribute, with no mapping.
     */
    public int visibilityMode;

    /**
     * Only attributes present in attributeSet are visited. Absent ones keep the current field
     * values, which act as defaults. The constraint tag is never read.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // Resolves the PropertySet styleable against attributeSet. The result must be recycled
        // once it has been read.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.PropertySet);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            // getIndex turns the loop position into a styleable index, which is then matched
            // against the PropertySet_* constants rather than used by position.
            int index = attributes.getIndex(i);
            if (index == R.styleable.PropertySet_android_alpha) {
                // The current alpha is passed as the fallback, so an undefined value leaves the
                // field unchanged.
                this.alpha = attributes.getFloat(index, this.alpha);
            } else if (index == R.styleable.PropertySet_android_visibility) {
                // The raw attribute value is an index into the visibility table
                this.visibility = VisibilityFlags.values[attributes.getInt(index, this.visibility)];
            } else if (index == R.styleable.PropertySet_visibilityMode) {
                // The current field is the fallback here too, as it is for progress below.
                this.visibilityMode = attributes.getInt(index, this.visibilityMode);
            } else if (index == R.styleable.PropertySet_motionProgress) {
                this.progress = attributes.getFloat(index, this.progress);
            }
        }
        // Recycled only after the loop. The TypedArray must not be read after this.
        attributes.recycle();
    }
}
