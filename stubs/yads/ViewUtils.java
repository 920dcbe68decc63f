package yads;

import android.view.View;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): frees what an ad view holds; null and other views are left alone. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void release(View view) {
        if (view instanceof AdView) {
            ((AdView) view).release();
        }
    }
}
