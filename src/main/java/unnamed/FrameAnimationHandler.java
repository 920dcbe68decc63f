/*
 * Holds state only and has no methods. callbacks and delayedStartTimes are final and created
 * empty, so callers change their contents but never replace them. durationScale starts at 1.0.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * androidx.dynamicanimation's frame handler (AnimationHandler, package-private there): only the
 * state DispatchRunnable2 case 2 reads and writes.
 */
public final class FrameAnimationHandler {
    public CardViewDelegate selfHolder;
    public final ArrayList<SpringMotion> callbacks = new ArrayList<>();
    public final SimpleArrayMap<SpringMotion, Long> delayedStartTimes = new SimpleArrayMap<>();
    public boolean listDirty;
    public CardViewDelegate durationScaleHolder;
    public CardViewDelegate frameCallbackProvider;
    public DispatchRunnable2 frameRunnable;
    public float durationScale = 1.0f;
}
