/*
 * Maps each index of the visibility attribute to the View visibility constant at that position.
 */
package unnamed;

/**
 * The View visibility for each value of the visibility attribute: visible, invisible, gone.
 */
public final class VisibilityFlags {
    public static final int[] values = {0, 4, 8};
}
