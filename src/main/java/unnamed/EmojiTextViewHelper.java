/*
 * Keeps a TextView's emoji processing in step with an enabled flag. It adds or removes one
 * EmojiFilter in the view's input filters and wraps or unwraps its transformation method in an
 * EmojiTransformation. setEnabled stores the flag first, because transformationMethodFor and
 * filtersFor both read it, then writes both results back into the view. The helper starts enabled.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends EmojiHelperBase {
    public final TextView textView;
    public boolean enabled;
    public final EmojiFilter filter;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
    @Override
    public final void onEnabledChanged(boolean z) {
        // Only enabling rewraps the transformation; a false call leaves it as it is.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(transformationMethodFor(textView.getTransformationMethod()));
        }
    }
    @Override
    public final void setEnabled(boolean z) {
        enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(transformationMethodFor(textView.getTransformationMethod()));
        textView.setFilters(filtersFor(textView.getFilters()));
    }
    @Override
    public final TransformationMethod transformationMethodFor(TransformationMethod transformationMethod) {
        if (enabled) {
            if (transformationMethod instanceof EmojiTransformation) {
                return transformationMethod;
            }
            // Password transformations are never wrapped, so masked text stays with the password
            // method.
            boolean isPassword = transformationMethod instanceof PasswordTransformationMethod;
            return isPassword ? transformationMethod : new EmojiTransformation(transformationMethod);
        }
        if (transformationMethod instanceof EmojiTransformation) {
            return ((EmojiTransformation) transformationMethod).original;
        }
        return transformationMethod;
    }
    @Override
    public final InputFilter[] filtersFor(InputFilter[] inputFilterArr) {
        if (enabled) {
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                // The filter is compared by identity. Another EmojiFilter instance does not count,
                // and this helper's filter is still appended.
                if (inputFilter == filter) {
                    return inputFilterArr;
                }
            }
            // Example: [A, B] becomes a new array [A, B, filter], and an empty array becomes
            // [filter].
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, inputFilterArr.length);
            inputFilterArr2[inputFilterArr.length] = filter;
            return inputFilterArr2;
        }
        // Drop every emoji filter while disabled.
        SparseArray sparseArray = new SparseArray(1);
        for (int i = 0; i < inputFilterArr.length; i++) {
            InputFilter inputFilter = inputFilterArr[i];
            // This matches any EmojiFilter by type, not just this helper's own instance.
            if (inputFilter instanceof EmojiFilter) {
                sparseArray.put(i, inputFilter);
            }
        }
        // When there is nothing to drop, the same array is returned unchanged.
        if (sparseArray.size() == 0) {
            return inputFilterArr;
        }
        int length = inputFilterArr.length;
        InputFilter[] result = new InputFilter[inputFilterArr.length - sparseArray.size()];
        int kept = 0;
        for (int i = 0; i < length; i++) {
            // Example: for [A, E, B], E is recorded at index 1, so the result is [A, B].
            if (sparseArray.indexOfKey(i) < 0) {
                result[kept] = inputFilterArr[i];
                kept++;
            }
        }
        return result;
    }
    public EmojiTextViewHelper(TextView textView) {
        super(0);
        this.textView = textView;
        this.enabled = true;
        this.filter = new EmojiFilter(textView);
    }
}
