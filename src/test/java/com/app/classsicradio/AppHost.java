/*
 * Runs the app under Robolectric in a fixed order. createService clears static state, builds
 * RadioService and registers its binder, so the bindService calls made later by activities connect
 * to it. launch then starts the splash, advances the paused main looper and builds MainActivity
 * from the intent the splash requested. createService must come before launch for the screens to
 * find the service.
 */
package com.app.classsicradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.SplashActivity;
import com.app.classsicradio.services.RadioMediaBrowserService;
import com.app.classsicradio.services.RadioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * Robolectric as the app's host: it starts the launcher activity as the system does, lets the
 * splash's 2 s pass, starts the activity the splash asked for, and creates RadioService for the
 * screens that bind it.
 */
public final class AppHost {
    public ServiceController<RadioService> service;
    public ActivityController<SplashActivity> splash;
    /**
     * The controllers are kept so tests can drive later lifecycle steps, such as
     * host.main.pause().stop().destroy().
     */
    public ActivityController<MainActivity> main;

    /** Clears the app's static state that one test's app would leave to the next. */
    public static void reset() {
        // These static fields outlive one test's Application, so each is set back to its starting
        // value here.
        unnamed.RadioServiceHolder.service = null;
        unnamed.RadioServiceHolder.instance = null;
        unnamed.JobUtils.activities = null;
        unnamed.InterstitialManager.instance = null;
        RadioService.isRunning = false;
        RadioMediaBrowserService.mediaSession = null;
        RadioMediaBrowserService.appContext = null;
    }

    /** Creates RadioService and answers the screens' bindService with its binder. */
    public RadioService createService() {
        // Reset happens here, so a test that calls createService starts from cleared statics;
        // launch alone never resets.
        reset();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RadioService.class);
        // create() runs the service's onCreate only; onStartCommand is not called.
        service = Robolectric.buildService(RadioService.class, intent).create();
        // Registers the onBind binder for this intent, so an activity binding with a matching
        // intent receives it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, RadioService.class), service.get().onBind(intent));
        return service.get();
    }

    /** The launcher intent's activity, then the main screen after the splash's delay. */
    public MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Passing the launcher intent gives the splash the same action and categories as a real
        // launch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Delayed work on the main looper runs only once its clock passes the post time, so this
        // advance lets the splash's handover fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Robolectric records the start request but does not launch it, so the activity is built
        // from it by hand below.
        Intent next = shadowOf(app).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Runs work the main screen posted while starting, such as the service connection
        // callback.
        idle();
        return main.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets real time pass for background threads, running the main looper between naps. */
    public static void runFor(long millis) throws InterruptedException {
        // Real time is needed by background threads, and each pass also moves the looper clock by
        // the same 50 ms so their posted callbacks run. For example, runFor(1000) makes about 20
        // passes, and the last one can overshoot by up to 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
