/*
 * A drop-down list for menu popups. It turns pointer hovering into callbacks when the pointer
 * leaves one item and enters another, and maps horizontal arrow keys to opening submenus and
 * closing the menu, with the two keys swapped in right-to-left layouts. The adapter may be wrapped
 * in a HeaderViewListAdapter, so both handlers unwrap it, and the hover handler also subtracts
 * header rows before indexing.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuListView extends DropDownListView {
    /**
     * The item the pointer is over, or null. It is compared by identity to detect a change.
     */
    public MenuItemImpl hoveredItem;
    public MenuCallback hoverListener;
    /**
     * The key that opens a submenu: right in left-to-right layouts and left in right-to-left ones.
     * exitKeyCode is always the opposite key.
     */
    public final int enterKeyCode;
    public final int exitKeyCode;

    public MenuListView(final Context context, final boolean b) {
        super(context, b);
        if (View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection()) {
            this.enterKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
            this.exitKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        else {
            this.enterKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.exitKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    @Override
    public final boolean onHoverEvent(final MotionEvent motionEvent) {
        // With no listener set, hover tracking is skipped and hoveredItem is not updated.
        if (this.hoverListener != null) {
            final ListAdapter adapter = this.getAdapter();
            int n;
            PopupMenuAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                final HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)adapter;
                n = headerViewListAdapter.getHeadersCount();
                menuAdapter = (PopupMenuAdapter)headerViewListAdapter.getWrappedAdapter();
            }
            else {
                menuAdapter = (PopupMenuAdapter)adapter;
                n = 0;
            }
            // List positions include header rows, so n is subtracted. With one header, list
            // position 3 reads adapter item 2, and a header row gives a negative index and so no
            // item.
            int position;
            MenuItemImpl item;
            // A hover exit clears the hovered item in the same way as a point that falls outside
            // every row.
            if (motionEvent.getAction() != MotionEvent.ACTION_HOVER_EXIT && (position = this.pointToPosition((int)motionEvent.getX(), (int)motionEvent.getY())) != -1 && (position -= n) >= 0 && position < menuAdapter.getCount()) {
                item = menuAdapter.getItem(position);
            }
            else {
                item = null;
            }
            final MenuItemImpl hoveredItem2 = this.hoveredItem;
            // Callbacks fire only on a change: onMenuItemSelected for the item being left, then
            // onMenuChanged for the new one, in that order.
            if (hoveredItem2 != item) {
                final MenuBuilder menu = menuAdapter.menu;
                if (hoveredItem2 != null) {
                    this.hoverListener.onMenuItemSelected(menu, hoveredItem2);
                }
                if ((this.hoveredItem = item) != null) {
                    this.hoverListener.onMenuChanged(menu, item);
                }
            }
        }
        // The event is always passed on, so the list's own hover handling still runs.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        final ListMenuItemView listMenuItemView = (ListMenuItemView)this.getSelectedView();
        // The enter key is consumed on any selected row, but it clicks only enabled rows that have
        // a submenu.
        if (listMenuItemView != null && n == this.enterKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                this.performItemClick(listMenuItemView, this.getSelectedItemPosition(), this.getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && n == this.exitKeyCode) {
            // Clears the selection, then calls close(false) on the adapter's menu. The key is
            // consumed.
            this.setSelection(-1);
            final ListAdapter adapter = this.getAdapter();
            PopupMenuAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (PopupMenuAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
            }
            else {
                menuAdapter = (PopupMenuAdapter)adapter;
            }
            menuAdapter.menu.close(false);
            return true;
        }
        // Other keys, and any key with no row selected, get the list's default handling.
        return super.onKeyDown(n, keyEvent);
    }

    public void setHoverListener(final MenuCallback hoverListener) {
        this.hoverListener = hoverListener;
    }
}
