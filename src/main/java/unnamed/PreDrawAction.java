package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs action once, just before view is next drawn, then unregisters both listeners.
 */
public final class PreDrawAction implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public final View view;
    public final Runnable action;
    /**
     * Replaced on attach, because a view attached to a window gets a new ViewTreeObserver and the
     * old one may no longer be alive.
     */
    public ViewTreeObserver observer;

    public PreDrawAction(View way1, Runnable way2) {
        view = way1;
        this.observer = way1.getViewTreeObserver();
        this.action = way2;
    }

    public static void addOnPreDrawOnce(View way1, Runnable way2) {
        // With a null view only a report is made; the action never runs.
        if (way1 == null) {
            CheckFailures.report("view == null");
            return;
        }
        PreDrawAction listener = new PreDrawAction(way1, way2);
        way1.getViewTreeObserver().addOnPreDrawListener(listener);
        way1.addOnAttachStateChangeListener(listener);
    }

    @Override
    public final boolean onPreDraw() {
        View way1 = this.view;
        // Calling methods on a dead observer throws IllegalStateException, so removal falls back
        // to the view's current observer.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            way1.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        way1.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets this draw proceed.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        this.observer = view2.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching before the first draw cancels the action; it will not run.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
