package unnamed;

/**
 * Callbacks asking whether a navigation entry may be selected and reporting changes to its
 * selection.
 */
public interface SelectionListener {

    boolean canSelectItem(NavigationEntry navigationEntry);

    void onItemSelectionChanged(NavigationEntry navigationEntry, boolean navigationStatus);

}
