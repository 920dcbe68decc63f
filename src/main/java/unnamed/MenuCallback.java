/*
 * Receives menu-change and item-selection events, each with its menu and item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {

    void onMenuChanged(MenuBuilder menuBuilder, MenuItem menuItem);
    void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);

}
