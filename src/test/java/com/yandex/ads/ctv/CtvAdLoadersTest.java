/*
 * Calls the CTV banner and showcase loaders the way an app would, with StandInAds choosing every
 * answer. By default each load fails with no fill; deliverBlankAds(true) makes loads succeed with
 * blank ads. Both listeners add what they get to one answers list in arrival order, and a test
 * casts answers.get(i) to the type it expects. Callback loads answer only once the main looper is
 * idled, which lets a test check that nothing came synchronously or cancel first. Suspending loads
 * are driven from Java with runBlocking. noAds resets the global StandInAds switch after each
 * test.
 */
package com.yandex.ads.ctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult;
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError;
import com.yandex.ads.ctv.banner.CoreCtvBannerAd;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadListener;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadResult;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoader;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAd;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoadListener;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoader;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdRequestData;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseResponseAdSize;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.AdTheme;
import com.yandex.mobile.ads.common.StandInAds;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The CTV loaders' public calls, answered by the stand-in ad SDK through the files' converters. */
@RunWith(RobolectricTestRunner.class)
public class CtvAdLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds ads and errors from both listeners, mixed, in the order they arrived.
     */
    private final List<Object> answers = new ArrayList<>();

    private final CoreCtvBannerAdLoadListener bannerListener = new CoreCtvBannerAdLoadListener() {
        @Override
        public void onAdLoaded(CoreCtvBannerAd ad) {
            answers.add(ad);
        }

        @Override
        public void onAdFailedToLoad(CoreCtvAdLoadError error) {
            answers.add(error);
        }
    };

    private final CoreCtvShowcaseAdLoadListener showcaseListener = new CoreCtvShowcaseAdLoadListener() {
        @Override
        public void onAdLoaded(CoreCtvShowcaseAd ad) {
            answers.add(ad);
        }

        @Override
        public void onAdFailedToLoad(CoreCtvAdLoadError error) {
            answers.add(error);
        }
    };

    private static CoreCtvBannerAdRequestData bannerRequest(String adUnitId) {
        // Only the ad unit id and the theme are set; every field in between is null.
        return new CoreCtvBannerAdRequestData(adUnitId, null, null, null, null, null, null, null, AdTheme.DARK);
    }

    private static CoreCtvShowcaseAdRequestData showcaseRequest(String adUnitId) {
        return new CoreCtvShowcaseAdRequestData(adUnitId, null, null, null, null, null, null, null, AdTheme.LIGHT);
    }

    @After
    public void noAds() {
        StandInAds.deliverBlankAds(false);
    }

    @Test
    public void bannerLoadWithNoAdAnswersTheListenerWithTheConvertedError() {
        new CoreCtvBannerAdLoader(context).loadAd(bannerRequest("R-M-TV-1"),
                new CoreCtvBannerAdSize(1280, 720, CoreCtvBannerAdSize.SizeType.FIXED), bannerListener);
        // loadAd returns before any answer; the answer waits on the main looper.
        assertTrue(answers.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        // The SDK's no-fill answer reaches the listener converted into a CoreCtvAdLoadError with
        // the NO_FILL code, a display message and the request's ad unit id.
        CoreCtvAdLoadError error = (CoreCtvAdLoadError) answers.get(0);
        assertEquals(AdRequestError.NO_FILL, error.getCode());
        assertEquals("No ad to show", error.getDisplayMessage());
        assertEquals("R-M-TV-1", error.getAdUnitId());
    }

    @Test
    public void cancelledBannerLoadAnswersNothing() {
        CoreCtvBannerAdLoader loader = new CoreCtvBannerAdLoader(context);
        loader.loadAd(bannerRequest("R-M-TV-1"),
                new CoreCtvBannerAdSize(1280, 720, CoreCtvBannerAdSize.SizeType.FIXED), bannerListener);
        // Cancelling before the looper runs means the queued answer never reaches the listener.
        loader.cancelLoading();

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(answers.isEmpty());
    }

    @Test
    public void blankShowcaseAdKeepsItsSizeAndBindsButHasNoPreview() {
        // With blank ads the response size echoes the request: 640 by 360, FLEXIBLE.
        StandInAds.deliverBlankAds(true);
        new CoreCtvShowcaseAdLoader(context).loadAd(showcaseRequest("R-M-TV-2"),
                new CoreCtvShowcaseAdSize(640, 360, CoreCtvShowcaseAdSize.SizeType.FLEXIBLE), showcaseListener);
        shadowOf(Looper.getMainLooper()).idle();

        CoreCtvShowcaseAd ad = (CoreCtvShowcaseAd) answers.get(0);
        CoreCtvShowcaseResponseAdSize size = ad.getAdInfo().getSize();
        assertEquals(640, size.getWidth());
        assertEquals(360, size.getHeight());
        assertSame(CoreCtvShowcaseResponseAdSize.SizeType.FLEXIBLE, size.getSizeType());

        FrameLayout container = new FrameLayout(context);
        // The lambda supplies the container's view group. Success is a singleton, hence
        // assertSame, and binding adds exactly one child.
        assertSame(CoreCtvAdBindingResult.Success.INSTANCE, ad.bindAd(() -> container));
        assertEquals(1, container.getChildCount());

        FrameLayout previewContainer = new FrameLayout(context);
        // The blank ad has no preview design, so bindPreview gives a Failure with a code and
        // description and adds nothing to its container.
        CoreCtvAdBindingResult.Failure preview = (CoreCtvAdBindingResult.Failure) ad.bindPreview(() -> previewContainer);
        assertEquals("DIVKIT_RENDER_FAILED", preview.getError().getCode());
        assertEquals("Preview design not found", preview.getError().getDescription());
        assertEquals(0, previewContainer.getChildCount());
    }

    @Test
    public void secondBannerBoundToAContainerTakesThePlaceOfTheFirst() {
        StandInAds.deliverBlankAds(true);
        CoreCtvBannerAdLoader loader = new CoreCtvBannerAdLoader(context);
        CoreCtvBannerAdSize size = new CoreCtvBannerAdSize(1280, 720, CoreCtvBannerAdSize.SizeType.FIXED);
        // Two loads on one loader are both answered, in request order, as answers 0 and 1.
        loader.loadAd(bannerRequest("R-M-TV-1"), size, bannerListener);
        loader.loadAd(bannerRequest("R-M-TV-1"), size, bannerListener);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = new FrameLayout(context);

        ((CoreCtvBannerAd) answers.get(0)).bind(() -> container);
        android.view.View first = container.getChildAt(0);
        ((CoreCtvBannerAd) answers.get(1)).bind(() -> container);

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) != first);
        assertNull(first.getParent());
    }

    @Test
    public void suspendingLoadsReturnTheConvertedResult() throws InterruptedException {
        CoreCtvBannerAdLoader banner = new CoreCtvBannerAdLoader(context);
        // The lambda hands runBlocking's continuation straight to the suspending loadAd.
        // runBlocking returns its result, here a Failure because blank ads are off.
        CoreCtvBannerAdLoadResult noAd = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> banner.loadAd(bannerRequest("R-M-TV-1"),
                        new CoreCtvBannerAdSize(1280, 720, CoreCtvBannerAdSize.SizeType.FIXED), continuation));
        assertEquals("R-M-TV-1", ((CoreCtvBannerAdLoadResult.Failure) noAd).getError().getAdUnitId());

        StandInAds.deliverBlankAds(true);
        CoreCtvShowcaseAdLoader showcase = new CoreCtvShowcaseAdLoader(context);
        Object loaded = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> showcase.loadAd(showcaseRequest("R-M-TV-2"),
                        new CoreCtvShowcaseAdSize(640, 360, CoreCtvShowcaseAdSize.SizeType.FIXED), continuation));
        // Success.getValue gives the loaded ad, whose size keeps the requested FIXED type.
        CoreCtvShowcaseAd ad = ((com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoadResult.Success) loaded).getValue();
        assertSame(CoreCtvShowcaseResponseAdSize.SizeType.FIXED, ad.getAdInfo().getSize().getSizeType());
    }
}
