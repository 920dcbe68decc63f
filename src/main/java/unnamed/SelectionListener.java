/*
 * Two callbacks that take a MenuBuilder: the first returns a boolean, and the second receives one.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface SelectionListener {

    boolean canSelectItem(MenuBuilder navigationEntry);

    void onItemSelectionChanged(MenuBuilder navigationEntry, boolean navigationStatus);

}
