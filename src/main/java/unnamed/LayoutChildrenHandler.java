/*
 * Nested-scrolling parent that also handles its child views, given a view group, five integers and
 * a results array.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.core.view.NestedScrollingParent2;

public interface LayoutChildrenHandler extends NestedScrollingParent2 {
   void handleChildren(ViewGroup viewGroup, int first, int second, int third, int fourth, int fifth, int[] results);
}
