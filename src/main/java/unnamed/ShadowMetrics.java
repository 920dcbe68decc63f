/*
 * Numeric constants used when drawing a card's shadow.
 */
package unnamed;

/**
 * Constants of a card's shadow drawing.
 */
public final class ShadowMetrics {
    /**
     * About 0.7071. Computed once when the class loads.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    private ShadowMetrics() {
    }
}
