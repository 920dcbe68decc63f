/*
 * A list adapter over a menu's visible items that hides the currently expanded item.
 * findExpandedIndex records where that item sits, and getCount, getItem and getView shift
 * positions around that gap. The index is only recomputed at construction and in
 * notifyDataSetChanged, so that call must follow any change to the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.app.mer.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final ListMenuPresenter menuPresenter;
    /**
     * -1 means no expanded item was found among the visible items.
     */
    public int expandedIndex = -1;

    public MenuAdapter(ListMenuPresenter menuPresenter) {
        this.menuPresenter = menuPresenter;
        this.findExpandedIndex();
    }

    public final void findExpandedIndex() {
        final MenuBuilder menu = menuPresenter.menu;
        final MenuItemImpl expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            // refreshItems is called before visibleItems is read, here and in getItem and
            // getCount.
            menu.refreshItems();
            final ArrayList nonActionItems = menu.visibleItems;
            final int size = nonActionItems.size();
            for (int i = 0; i < size; ++i) {
                // Matched by identity, and the first match wins.
                if (nonActionItems.get(i) == expandedItem) {
                    expandedIndex = i;
                    return;
                }
            }
        }
        expandedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int i) {
        final ListMenuPresenter menuPresenter = this.menuPresenter;
        final MenuBuilder menu = menuPresenter.menu;
        menu.refreshItems();
        final ArrayList items = menu.visibleItems;
        menuPresenter.getClass();
        // the expanded item is hidden, so positions at or after it shift by one
        if (this.expandedIndex >= 0 && i >= this.expandedIndex) {
            i++;
        }
        // Example: with visible items A, B, X, C and X expanded at index 2, position 2 maps to
        // index 3 and returns C.
        return (MenuItemImpl)items.get(i);
    }

    @Override
    public final int getCount() {
        final ListMenuPresenter menuPresenter = this.menuPresenter;
        final MenuBuilder menu = menuPresenter.menu;
        menu.refreshItems();
        final int size = menu.visibleItems.size();
        menuPresenter.getClass();
        if (this.expandedIndex < 0) {
            return size;
        }
        // One row fewer while an item is hidden: 4 visible items with one expanded give 3.
        return size - 1;
    }

    @Override
    public final long getItemId(final int n) {
        // Ids are simply positions.
        return n;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // A recycled row is reused. A new one is inflated without being attached to the parent.
        if (inflate == null) {
            inflate = this.menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView)inflate).initialize(this.getItem(n));
        return inflate;
    }

    @Override
    public final void notifyDataSetChanged() {
        this.findExpandedIndex();
        super.notifyDataSetChanged();
    }
}
