/*
 * Subclasses supply refreshItems and close. The two fields are read and written directly, with no
 * accessors or synchronization, and visibleItems is an untyped ArrayList.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

import java.util.ArrayList;

/**
 * A menu (AppCompat's MenuBuilder) as MenuAdapter and MenuListView use it: its expanded item, its
 * visible items once refreshed, and closing it.
 */
public abstract class MenuBuilder {
    public MenuItemImpl expandedItem;
    public ArrayList visibleItems;

    public abstract void refreshItems();

    public abstract void close(boolean closeAllMenus);
}
