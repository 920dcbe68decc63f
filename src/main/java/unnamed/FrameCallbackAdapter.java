/*
 * Lets a Runnable be posted to Choreographer; doFrame ignores the frame time and runs the task on
 * each callback.
 */
package unnamed;

import android.view.Choreographer;

/** Runs a task on the next frame (a Choreographer frame callback). */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallbackAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
