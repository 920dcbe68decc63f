/*
 * A ListView created with the drop-down list style attribute; the hijackFocus flag is accepted but
 * not used.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

import com.app.mer.R;

/**
 * The list of a drop-down popup (AppCompat's DropDownListView, which is not public), styled as
 * one.
 */
public class DropDownListView extends ListView {
    public DropDownListView(Context context, boolean hijackFocus) {
        super(context, null, R.attr.dropDownListViewStyle);
    }
}
