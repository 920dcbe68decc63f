/*
 * Holds a spring animation's per-frame state: its value and velocity, the SpringModel that steps
 * them, the last frame time and a pending position. The static handler is one instance shared by
 * every SpringMotion.
 */
package unnamed;

import java.util.ArrayList;

/** A spring animation's state (androidx.dynamicanimation's DynamicAnimation fields) as DispatchRunnable2 case 2 steps it. */
public class SpringMotion {
    public static FrameAnimationHandler handler;
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean endRequested;
    public float pendingPosition = Float.MAX_VALUE;
    public SpringModel spring;
    public final ArrayList<Object> endListeners = new ArrayList<>();
    public boolean running;
    public boolean startValueSet;

    public static FrameAnimationHandler getHandler() {
        return handler;
    }

    public void setPropertyValue(float value) {
        this.value = value;
    }
}
