/*
 * One-method contract: a caller hands each row its MenuItemImpl through initialize.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A row of a menu list (AppCompat's MenuView.ItemView) that shows one item.
 */
public interface MenuItemView {
    void initialize(MenuItemImpl item);
}
