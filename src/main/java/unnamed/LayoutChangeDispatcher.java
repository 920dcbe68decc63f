/*
 * Layout listener that routes each change by kind. Kind 0 schedules work for a carousel layout
 * manager when the view's size changes, and any other kind forwards the full event to a static
 * method of a banner controls container.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.quarilin.ads.nativeads.view.pager.MultiBannerControlsContainer;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                int width = right - left;
                int oldWidth = oldRight - oldLeft;
                int height = bottom - top;
                int oldHeight = oldBottom - oldTop;
                // Only a size change counts: a view moved from 0..300 to 10..310 keeps width 300
                // and posts nothing, while growing from 200 to 300 wide queues the runnable on the
                // view to run after the current pass.
                if (width != oldWidth || height != oldHeight) {
                    view.post(new DispatchRunnable2(4, carouselLayoutManager));
                }
                break;
            default:
                MultiBannerControlsContainer.b((MultiBannerControlsContainer) target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
