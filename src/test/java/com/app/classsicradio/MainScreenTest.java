/*
 * Tests of the main screen. Each test starts with AppHost.createService and launch, so the service
 * is bound and the splash has passed. The tests then drive views, menu items and broadcasts, and
 * check the service's playRequested flag, shared preferences, scheduled alarms, started intents,
 * dialogs and toasts. The app stores wall-clock times while the tests advance only the looper's
 * clock, so any test that needs stored time to pass edits those values by hand.
 */
package com.app.classsicradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.services.RadioService;
import com.app.classsicradio.utils.SleepTimeReceiver;
import com.app.mer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.RadioServiceHolder;

/** The main screen's jobs, from the launcher through the splash. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Depth-first search that returns the first SeekBar in child order, or null when the tree has
     * none.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles first, so a dialog whose show was posted exists before it is read. The cast fails if
     * the latest dialog is not an appcompat AlertDialog.
     */
    private static AlertDialog latestDialog() {
        AppHost.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsMainScreenAndPlayReachesService() {
        AppHost host = new AppHost();
        RadioService service = host.createService();
        MainActivity main = host.launch();

        assertTrue(host.splash.get().isFinishing());
        // The activity's binding stored the very service the host created, which shows the
        // registered binder reached it.
        assertSame(service, RadioServiceHolder.service);
        assertEquals(main.getString(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals(main.getString(R.string.now_playing), ((TextView) main.findViewById(R.id.nowPlayingText)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_play).getVisibility());

        // No idle follows the click, so the play request reaches the service synchronously.
        main.findViewById(R.id.fab_play).performClick();
        assertTrue(service.playRequested);
    }

    @Test
    public void sleepTimerSetsCountsDownCancelsAndStopsRadio() {
        AppHost host = new AppHost();
        RadioService service = host.createService();
        MainActivity main = host.launch();
        SharedPreferences prefs = main.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);

        main.findViewById(R.id.timer_icon).performClick();
        AlertDialog setDialog = latestDialog();
        // Progress 1 sets one minute, as the 60000 ms bounds below check.
        findSeekBar(setDialog.getWindow().getDecorView()).setProgress(1);
        long before = System.currentTimeMillis();
        // In this dialog the negative button sets the timer; on the reopened dialog the same
        // button cancels it.
        setDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(prefs.getBoolean("isTimerOn", false));
        long sleepTime = prefs.getLong("sleepTime", 0);
        // before and the current time bracket the click, so sleepTime must be the click time plus
        // 60000. For example, before = 1000 requires at least 61000.
        assertTrue(sleepTime >= before + 60000 && sleepTime <= System.currentTimeMillis() + 60000);
        // The alarm is scheduled for exactly the stored time.
        assertEquals(sleepTime, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());

        // Reopened, the dialog counts down and its cancel clears the timer and the alarm.
        main.findViewById(R.id.timer_icon).performClick();
        AlertDialog runningDialog = latestDialog();
        // The text is matched only up to the tens digit of the seconds, so any remainder from 50
        // to 59 passes, whichever clock the countdown reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) runningDialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith(main.getString(R.string.timer_will_stop) + " 00:00:5"));
        runningDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertFalse(prefs.getBoolean("isTimerOn", true));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // The alarm stops the radio only while a timer is on.
        main.findViewById(R.id.fab_play).performClick();
        // An empty Intent is enough, because the receiver goes by the stored isTimerOn flag.
        new SleepTimeReceiver().onReceive(main, new Intent());
        assertTrue(service.playRequested);
        // commit() writes synchronously, so the receiver reads true right away.
        prefs.edit().putBoolean("isTimerOn", true).commit();
        new SleepTimeReceiver().onReceive(main, new Intent());
        assertFalse(service.playRequested);
        // The receiver also turns the flag off, so it will not stop playback again until a new
        // timer is set.
        assertFalse(prefs.getBoolean("isTimerOn", true));
    }

    @Test
    public void unpluggedHeadphonesPauseAndACallPausesUntilItEnds() {
        AppHost host = new AppHost();
        RadioService service = host.createService();
        MainActivity main = host.launch();
        main.findViewById(R.id.fab_play).performClick();
        // Broadcasts are delivered through the main looper, hence the idle before the check.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        AppHost.idle();
        assertFalse(service.playRequested);

        // Play is pressed again because the noisy broadcast left playback stopped; the call then
        // has something to pause and later resume.
        main.findViewById(R.id.fab_play).performClick();
        // The phone state is carried as a plain string extra under "state".
        main.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING"));
        AppHost.idle();
        assertFalse(service.playRequested);
        main.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        AppHost.idle();
        assertTrue(service.playRequested);
    }

    @Test
    public void volumeSliderSetsMusicVolume() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        main.findViewById(R.id.volume_icon).performClick();
        // setProgress fires the slider's listener synchronously. Progress 3 yields stream volume
        // 3, so the value is passed through unscaled.
        findSeekBar(latestDialog().getWindow().getDecorView()).setProgress(3);
        assertEquals(3, ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void themeChoiceIsStoredAndAppliedOnRestart() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        // A RoboMenuItem carrying only the id is enough, since the handler is chosen by item id;
        // no menu is inflated.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        AlertDialog dialog = latestDialog();
        // Nine theme choices are listed; position 4 is picked below.
        assertEquals(9, dialog.getListView().getAdapter().getCount());
        // performItemClick takes view, position and id; the view may be null here, and both
        // position and id are 4.
        dialog.getListView().performItemClick(null, 4, 4);
        // The stored value is the color resource id, not the resolved color.
        assertEquals(R.color.theme_blue, main.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getInt("primary_color_res", 0));

        // A fresh MainActivity reads the stored resource id as it is created, so its theme's
        // colorPrimary resolves to the theme_blue color.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        // With resolveRefs true, data holds the final color value rather than a reference.
        assertEquals(restarted.getColor(R.color.theme_blue), primary.data);
    }

    @Test
    public void shareSendsTextWithStoreLink() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // Sharing starts a chooser; the actual send intent is nested in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text is the share message, a blank line, then the store page for the app's
        // package.
        assertEquals(main.getString(R.string.share_message)
                + "\n\nhttps://play.google.com/store/apps/details?id=com.app.mer", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsItsText() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        AlertDialog dialog = latestDialog();
        assertEquals(main.getString(R.string.about_description), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button dismisses the dialog; idling runs the dismissal before isShowing is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitAsksThenQuitStopsRadio() {
        AppHost host = new AppHost();
        RadioService service = host.createService();
        MainActivity main = host.launch();
        main.findViewById(R.id.fab_play).performClick();
        // Back goes through the dispatcher, so the activity's registered callback shows the exit
        // dialog instead of finishing at once.
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals(main.getString(R.string.exit_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming both stops playback in the service and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(service.playRequested);
        assertTrue(main.isFinishing());
    }

    @Test
    public void fiveQuickTapsPauseAdsForFiveMinutes() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        View art = main.findViewById(R.id.album_art);
        // Five clicks with no clock advanced between them count as quick taps.
        for (int i = 0; i < 5; i++) art.performClick();
        long until = main.getSharedPreferences("ad_settings", Context.MODE_PRIVATE).getLong("disabled_until", 0);
        // The stored time must be about five minutes ahead; 290000 ms leaves 10 s of slack for
        // time passing during the test.
        assertTrue(until > System.currentTimeMillis() + 290000);
        assertEquals(main.getString(R.string.ads_off_message), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.adContainer).getVisibility());
        // No ad controller exists while ads are paused.
        assertNull(main.adController);

        // The looper's clock moves, the wall clock doesn't: the stored window is let pass by hand.
        main.getSharedPreferences("ad_settings", Context.MODE_PRIVATE).edit()
                .putLong("disabled_until", System.currentTimeMillis() - 1).commit();
        // Five minutes of looper time let the app's scheduled recheck run. It reads the now-past
        // stored time and brings the container back with a new controller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(View.VISIBLE, main.findViewById(R.id.adContainer).getVisibility());
        assertNotNull(main.adController);
    }

    @Test
    public void socialSlotsOpenTheirLinks() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        // Slot 0 dials a phone number and slot 1 opens a web link; both are checked by their exact
        // data strings.
        main.findViewById(R.id.social_slot_0).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+70000000000", call.getDataString());
        main.findViewById(R.id.social_slot_1).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://t.me/+70000000000", link.getDataString());
    }

    @Test
    public void rateWithoutPlayStoreOpensTheStorePage() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        // The rating flow completes over later looper passes, so up to 100 idles are tried until a
        // started activity appears. If none appears, store stays null and the asserts below fail
        // with a NullPointerException.
        Intent store = null;
        for (int i = 0; i < 100 && store == null; i++) {
            AppHost.idle();
            store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.app.mer", store.getDataString());
    }

    @Test
    public void recordNeedsThePlayingRadio() {
        AppHost host = new AppHost();
        host.createService();
        MainActivity main = host.launch();
        // Play was never pressed, so the tap only shows a toast.
        main.findViewById(R.id.record_icon).performClick();
        assertEquals(main.getString(R.string.recording_start_radio_first), ShadowToast.getTextOfLatestToast());
        // No recording began, so started stays false.
        assertFalse(main.started);
    }
}
