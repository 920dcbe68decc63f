package yads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the view a showcase ad's preview is rendered in. */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }
}
