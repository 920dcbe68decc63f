/*
 * Adds getters that return the inherited width and height fields unchanged.
 */
package unnamed;

/**
 * The widget that holds the others.
 */
public class LayoutWidgetContainer extends LayoutWidget {
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
