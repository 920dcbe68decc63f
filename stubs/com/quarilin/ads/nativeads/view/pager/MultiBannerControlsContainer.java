package com.quarilin.ads.nativeads.view.pager;

import android.view.View;

/* Stand-in for a view of the Yandex Mobile Ads SDK, which no registry serves: only the member that
 * the project's code names, and no ad work. */
public class MultiBannerControlsContainer {
    public static void b(MultiBannerControlsContainer container, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
