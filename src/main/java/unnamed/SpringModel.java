/*
 * Steps a damped spring toward finalPosition. updateValues works in coordinates relative to the
 * target, integrates in 1 ms steps, adds the target back and returns a new SpringState.
 */
package unnamed;

/**
 * A spring (androidx.dynamicanimation's SpringForce, whose step is package-private there): one
 * step of a damped spring towards finalPosition.
 */
public final class SpringModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double velocityThreshold = 0.75;
    public double valueThreshold = 0.0075;

    /** Moves the spring on by deltaMs with a semi-implicit Euler step per millisecond. */
    public SpringState updateValues(float value, float velocity, long deltaMs) {
        double x = value - finalPosition;
        double v = velocity;
        // This is the damping coefficient for unit mass, 2·ζ·√k. With the defaults it is
        // 2·0.5·√1500 ≈ 38.7.
        double damping = 2 * dampingRatio * Math.sqrt(stiffness);
        // The loop runs at most 1000 steps, so a gap longer than one second only advances the
        // spring by one second. A deltaMs of 0 or less skips the loop and returns the input state.
        for (long i = 0; i < Math.min(deltaMs, 1000); i++) {
            v += (-stiffness * x - damping * v) * 0.001;
            x += v * 0.001;
        }
        return new SpringState((float) (x + finalPosition), (float) v);
    }
}
