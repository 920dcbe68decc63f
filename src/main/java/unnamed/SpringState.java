/*
 * This is the immutable result of SpringModel.updateValues: the absolute value, with finalPosition
 * added back, and the velocity after the step.
 */
package unnamed;

/** A spring's value and velocity after a step (androidx.dynamicanimation's MassState). */
public final class SpringState {
    public final float value;
    public final float velocity;

    public SpringState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
