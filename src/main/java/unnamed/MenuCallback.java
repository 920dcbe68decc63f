package unnamed;

import android.view.MenuItem;

/**
 * Receives menu change and item selection events from a MenuBuilder.
 */
public interface MenuCallback {

    void onMenuChanged(MenuBuilder menuBuilder, MenuPresenter menuPresenter);
    void onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem);

}
