package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads, not served; see README "stubs/"): the one switch of every stand-in loader, the app's and the CTV ones. Nothing is
 * fetched: each load answers its listener on the main thread as an SDK with no ad to give does
 * (a load failure), unless a test has called {@link #deliverBlankAds} with true, after which
 * each load delivers a blank ad that shows nothing.
 */
public final class StandInAds {
    private static volatile boolean blankAds;

    private StandInAds() {
    }

    public static void deliverBlankAds(boolean deliver) {
        blankAds = deliver;
    }

    public static boolean blankAds() {
        return blankAds;
    }

    /** Runs an answer on the main thread after the call that asked for it has returned. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
