/*
 * Two public mutable fields, menu and inflater, both null until someone sets them.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * The presenter (AppCompat's ListMenuPresenter) whose menu MenuAdapter lists and whose inflater
 * makes its rows.
 */
public class ListMenuPresenter {
    public MenuBuilder menu;
    public LayoutInflater inflater;
}
