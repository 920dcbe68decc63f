/*
 * Pre-draw listener whose answer, draw or cancel this frame, comes entirely from l22.a.
 */
package unnamed;

import android.view.ViewTreeObserver;

import yads.l22;

public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        return l22.a();
    }
}
