/*
 * Sets a NestedScrollView's frame content velocity and ignores LinkageError, so on runtimes
 * without that method the call does nothing.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollViewCompat {
    public static void setFrameContentVelocitySafely(NestedScrollView nestedScrollView, float velocity) {
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError unused) {
        }
    }
}
