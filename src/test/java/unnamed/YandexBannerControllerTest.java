package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.StandInAds;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The banner controller against the stand-in ad SDK, in a started activity. */
@RunWith(RobolectricTestRunner.class)
public class YandexBannerControllerTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and container.
     */
    private final ActivityController<ComponentActivity> screen = Robolectric.buildActivity(ComponentActivity.class).setup();
    private final ComponentActivity activity = screen.get();
    private final LinearLayout adContainer = new LinearLayout(activity);

    private YandexBannerController showBanner() {
        YandexBannerController controller = new YandexBannerController(adContainer, activity);
        controller.createAndShowBanner();
        // Idling delivers the banner's queued load answer before the controller is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @After
    public void noAds() {
        StandInAds.deliverBlankAds(false);
    }

    @Test
    public void failedLoadIsRetriedAfterTwoSeconds() {
        YandexBannerController controller = showBanner();

        assertTrue(adContainer.getChildAt(0) instanceof BannerAdView);
        assertFalse(controller.wasLoaded);
        assertFalse(controller.loadInProgress);
        // One failed load has been counted.
        assertEquals(1, controller.retryCount);

        // At 1999 ms the retry is not due; one more millisecond runs it, and its load fails too,
        // so the count reaches 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, controller.retryCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, controller.retryCount);
    }

    @Test
    public void loadedBannerNeedsNoRetry() {
        StandInAds.deliverBlankAds(true);
        YandexBannerController controller = showBanner();

        assertTrue(controller.wasLoaded);
        assertEquals(0, controller.retryCount);
        // Nothing is left on the looper, so no retry was scheduled.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void adFreeWindowHidesTheContainerAndShowsNoBanner() {
        // Ads are off until five minutes (300000 ms) from now; apply() updates the in-memory
        // preferences at once, before the controller reads them.
        activity.getSharedPreferences("ad_settings", Context.MODE_PRIVATE).edit()
                .putLong("disabled_until", System.currentTimeMillis() + 300000L).apply();

        YandexBannerController controller = showBanner();

        assertEquals(View.GONE, adContainer.getVisibility());
        assertNull(controller.bannerView);
        assertEquals(0, adContainer.getChildCount());
    }

    @Test
    public void networkComingBackReloadsAFailedBannerUntilTheScreenStops() {
        YandexBannerController controller = showBanner();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        assertNotNull(controller.networkCallback);
        // While the screen is started, the callback is registered with the ConnectivityManager.
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(controller.networkCallback));

        // A network coming back reloads the failed banner right away, which fails again and raises
        // the count to 2.
        controller.networkCallback.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, controller.retryCount);

        // Stopping the screen unregisters and clears the callback, and a whole minute of looper
        // time afterwards adds no further retry.
        screen.pause().stop();
        assertNull(controller.networkCallback);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, controller.retryCount);
    }
}
