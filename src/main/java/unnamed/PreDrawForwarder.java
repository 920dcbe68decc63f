package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.ViewTreeObserver;

import yads.PreDrawHelper;
import yads.PreDrawTarget;

public final class PreDrawForwarder implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawForwarder(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override public final boolean onPreDraw() {
        switch (kind) {
            case 0: return PreDrawTarget.handlePreDraw((PreDrawTarget) target);
            // Any kind other than 0 requires target to be a Function0, or the cast throws
            // ClassCastException.
            default: return PreDrawHelper.handlePreDraw((Function0) target);
        }
    }
}
