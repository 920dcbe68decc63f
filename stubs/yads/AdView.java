package yads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the view an ad is rendered in. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }
}
