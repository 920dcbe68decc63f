/*
 * Narrows BaseAdapter's getItem to return MenuItemImpl through a covariant abstract override. menu
 * is a public field that its users assign.
 */
package unnamed;

import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * The adapter of a popup menu's list (AppCompat's MenuAdapter): its items and their menu.
 */
public abstract class PopupMenuAdapter extends BaseAdapter {
    public MenuBuilder menu;

    @Override
    public abstract MenuItemImpl getItem(int position);
}
