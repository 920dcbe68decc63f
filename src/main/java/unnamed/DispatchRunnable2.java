/*
 * Runs one of many unrelated deferred actions, chosen by an integer type set at construction,
 * against a target object that each branch casts to the class it expects. A mismatched type and
 * target pair fails with ClassCastException only when run. The branches cover activity recreation,
 * a spring animation frame step, emoji font metadata loading, a notification HTTP fetch, process
 * lifecycle dispatch, starting the radio service, a schedule fetch and simple finish, quit or
 * release calls; several types do nothing. The frame step keeps itself going by posting the
 * handler's stored frame runnable to the Choreographer, and the schedule step hands its result to
 * the UI handler as a type 29 ValueDispatchRunnable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import androidx.media3.session.MediaController;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.activities.SplashActivity;
import com.app.classsicradio.services.RadioMediaBrowserService;
import com.app.classsicradio.services.RadioService;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.impl.Ib;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Any value with no matching case, including 29 and above, falls
     * to the default splash-to-main step.
     */
    public final int type;
    /**
     * Cast in run() to whatever class the chosen branch needs.
     */
    public final Object target;

    public DispatchRunnable2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a type 10 runnable whose target is the given list.
     */
    public DispatchRunnable2(ArrayList list, ListenerOwner owner, ListenerEvent event) {
        this.type = 10;
        this.target = list;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Type 0 recreates the activity, doing nothing if it is already finishing.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.requestRelaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 on, the plain recreate call is always used.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26 and 27 the reflective relaunch method is needed; without it the
                    // plain recreate is used.
                    if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                        activity.recreate();
                        return;
                    }
                    // With neither reflective stop method found, the plain recreate is used.
                    if (RecreateHelper.performStopMethod == null && RecreateHelper.performStopLegacyMethod == null) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // The activity's token and its activity thread are read reflectively; a
                        // null for either leads to the plain recreate.
                        Object token = RecreateHelper.tokenField.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object activityThread = RecreateHelper.mainThreadField.get(activity);
                        if (activityThread == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        // The callbacks are registered before the relaunch, and in each branch
                        // below a PairDispatchRunnable carrying the application and the callbacks
                        // is posted to the main handler from a finally block, so it is queued
                        // whether the relaunch returns or throws.
                        RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        handler.post(new PairDispatchRunnable(callbacks, token, 2));
                        // API 26/27 relaunch the activity through the activity thread directly
                        if (sdkInt == 26 || sdkInt == 27) {
                            try {
                                Boolean bool = Boolean.FALSE;
                                // Arguments are passed by position to the reflective relaunch: the
                                // activity thread as receiver, then the token, nulls, zero and
                                // three false flags.
                                method.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                return;
                            } finally {
                                handler.post(new PairDispatchRunnable(application, callbacks, 3));
                            }
                        }
                        try {
                            activity.recreate();
                            return;
                        } finally {
                            handler.post(new PairDispatchRunnable(application, callbacks, 3));
                        }
                    } catch (Throwable ignored) {
                        activity.recreate();
                        return;
                    }
                }
                return;
            case 1:
                // Media3's AdsMediaSource: a private step of its own.
                return;
            case 2:
                // Type 2 advances every spring animation of the handler held in the target's
                // selfHolder delegate by one frame.
                FrameAnimationHandler animationHandler =
                        (FrameAnimationHandler) ((FrameAnimationHandler) this.target).selfHolder.delegate;
                // One frame time is shared by all animations in this pass; a separate reading,
                // now, is used for the delayed-start checks.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbackList = animationHandler.callbacks;
                long now = SystemClock.uptimeMillis();
                for (int i = 0; i < callbackList.size(); i++) {
                    SpringMotion animation = (SpringMotion) callbackList.get(i);
                    if (animation != null) {
                        SimpleArrayMap delayMap = animationHandler.delayedStartTimes;
                        Long startTime = (Long) delayMap.get(animation);
                        // An animation with a delayed start is skipped until its start time is
                        // before now; the delay entry is then dropped so later frames don't check
                        // it again.
                        if (startTime != null) {
                            if (startTime >= now) {
                                continue;
                            }
                            delayMap.remove(animation);
                        }
                        long lastFrameTime = animation.lastFrameTime;
                        // A zero last frame time marks the first frame after a start: only the
                        // time is recorded and the current value pushed, with no physics step.
                        if (lastFrameTime == 0) {
                            animation.lastFrameTime = frameTime;
                            animation.setPropertyValue(animation.value);
                        } else {
                            animation.lastFrameTime = frameTime;
                            float scale = SpringMotion.getHandler().durationScale;
                            // Elapsed time is divided by the animator duration scale: 16 ms at
                            // scale 0.5 gives 32 ms. A zero scale (animations turned off) makes
                            // the step Integer.MAX_VALUE ms long instead of dividing by zero.
                            long deltaTime = scale == 0.0f
                                    ? (long) Integer.MAX_VALUE
                                    : (long) ((frameTime - lastFrameTime) / scale);
                            boolean endRequested = animation.endRequested;
                            // Float.MAX_VALUE is the marker for no pending final position.
                            float pendingPosition = animation.pendingPosition;
                            boolean finished;
                            // An end request skips physics: any pending final position is applied
                            // first, then the value jumps to the final position with zero
                            // velocity.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0f;
                                animation.endRequested = false;
                                finished = true;
                            } else {
                                SpringModel spring = animation.spring;
                                float value = animation.value;
                                float velocity = animation.velocity;
                                // A pending final position takes effect mid-frame: half the step
                                // runs toward the old target, then the target changes and the
                                // other half runs from that state. With deltaTime 17, halfTime is
                                // 8, so 16 ms are advanced in total.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfTime = deltaTime / 2;
                                    SpringState halfState = spring.updateValues(value, velocity, halfTime);
                                    SpringModel updatedSpring = animation.spring;
                                    updatedSpring.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                    SpringState fullState = updatedSpring.updateValues(halfState.value, halfState.velocity, halfTime);
                                    animation.value = fullState.value;
                                    animation.velocity = fullState.velocity;
                                } else {
                                    SpringState nextState = spring.updateValues(value, velocity, deltaTime);
                                    animation.value = nextState.value;
                                    animation.velocity = nextState.velocity;
                                }
                                // Keeps the value within the finite float range.
                                animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                                animation.value = Math.min(animation.value, Float.MAX_VALUE);
                                float clampedValue = animation.value;
                                float currentVelocity = animation.velocity;
                                SpringModel currentSpring = animation.spring;
                                // The animation counts as settled only when both the speed and the
                                // distance to the final position are below the spring's
                                // thresholds; the value then snaps exactly to the final position
                                // and velocity becomes zero.
                                if (Math.abs(currentVelocity) < currentSpring.velocityThreshold
                                        && Math.abs(clampedValue - ((float) currentSpring.finalPosition)) < currentSpring.valueThreshold) {
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0f;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // Clamped again here so the end-request path, which skipped the
                            // earlier clamp, is also bounded before the value is pushed.
                            animation.value = Math.min(animation.value, Float.MAX_VALUE);
                            animation.value = Math.max(animation.value, -Float.MAX_VALUE);
                            animation.setPropertyValue(animation.value);
                            // A finished animation is stopped, its delay entry removed and its
                            // slot in the handler's list set to null with the list marked dirty;
                            // nulling instead of removing keeps the indices of the loop over this
                            // list valid.
                            if (finished) {
                                ArrayList endListeners = animation.endListeners;
                                animation.running = false;
                                FrameAnimationHandler owner = SpringMotion.getHandler();
                                owner.delayedStartTimes.remove(animation);
                                ArrayList ownerCallbacks = owner.callbacks;
                                int index = ownerCallbacks.indexOf(animation);
                                if (index >= 0) {
                                    ownerCallbacks.set(index, null);
                                    owner.listDirty = true;
                                }
                                // Resetting the last frame time to zero makes the next start take
                                // the first-frame path.
                                animation.lastFrameTime = 0;
                                animation.startValueSet = false;
                                // onEnd is called once for each non-null end listener entry; nulls
                                // are then pruned walking backward, so a removal never shifts an
                                // entry not yet checked.
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        EndListenerCallbacks.onEnd();
                                    }
                                }
                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
                // The nulled slots are compacted once after the whole pass, walking backward for
                // the same reason.
                if (animationHandler.listDirty) {
                    for (int size = callbackList.size() - 1; size >= 0; size--) {
                        if (callbackList.get(size) == null) {
                            callbackList.remove(size);
                        }
                    }
                    // When the list is empty on API 33 or later, the duration-scale change
                    // listener is unregistered and its holder cleared.
                    if (callbackList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        CardViewDelegate scaleHolder = animationHandler.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) scaleHolder.delegate);
                        scaleHolder.delegate = null;
                    }
                    animationHandler.listDirty = false;
                }
                // While any animation remains, the handler's frame runnable is posted for the next
                // Choreographer frame; an empty list ends the loop.
                if (callbackList.size() > 0) {
                    CardViewDelegate frameProvider = animationHandler.frameCallbackProvider;
                    DispatchRunnable2 frameRunnable = animationHandler.frameRunnable;
                    ((Choreographer) frameProvider.delegate).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                    return;
                }
                return;
            case 3:
                ((B0) this.target).o();
                return;
            case 4:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 5:
                // Type 5 runs the pending runnable once and clears it only afterwards, so if the
                // runnable throws the field stays set.
                PendingRunnableHolder holder = (PendingRunnableHolder) this.target;
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            case 6:
                // Type 6 hands the target to PendingAction.perform.
                PendingAction.perform((PendingAction) this.target);
                return;
            case 7:
                // Media3's DefaultAnalyticsCollector, DefaultAudioSink and DefaultPreloadManager:
                // private steps of their own.
            case 8:
            case 9:
                return;
            case 10:
                ArrayList list = (ArrayList) this.target;
                if (list.contains(null)) {
                    list.remove((Object) null);
                    throw null;
                }
                return;
            case 11:
                // Type 11 loads emoji font metadata on the calling thread and reports the outcome
                // to the loader's callback.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                Object lock = loader.lock;
                synchronized (lock) {
                    // A null callback means there is no one to report to, so the font fetch is
                    // skipped entirely.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo fontResult = loader.fetchFont();
                    int resultCode = fontResult.getResultCode();
                    if (resultCode == 2) {
                        synchronized (lock) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException, which the catch
                    // below passes to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadata;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontsContractCompat.FontInfo[] fonts = {fontResult};
                        // This inner section is closed by the endSection in the finally just
                        // below; the outer buildTypeface section is closed by the last finally.
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped from the font's URI; building the
                        // metadata needs both this buffer and the typeface, so a null for either
                        // is an error.
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fontResult.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock and checked for null before
                    // onLoaded is called.
                    synchronized (lock) {
                        EmojiCompat.MetadataRepoLoaderCallback loadedCallback = loader.callback;
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(metadata);
                        }
                    }
                    // cleanup runs on both the success and the failure path.
                    loader.cleanup();
                    return;
                } catch (Throwable th) {
                    synchronized (lock) {
                        EmojiCompat.MetadataRepoLoaderCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(th);
                        }
                    }
                    loader.cleanup();
                    return;
                }
            case 12:
                // Media3's HlsSampleStreamWrapper callback: package-private there.
                return;
            case 13:
                Ib.a((Ib) this.target);
                return;
            case 14:
                ActivityStatusCallback statusCallback = (ActivityStatusCallback) this.target;
                MainActivity mainActivity = statusCallback.activity;
                // The status icons are updated only while the activity is neither finishing nor
                // destroyed; the loading ring shows while the service connects.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    mainActivity.updatePlayButton(mainActivity);
                    mainActivity.setLoading("PlaybackStatus_LOADING".equals(statusCallback.status));
                }
                return;
            case 15:
                // Material's MaterialButton: a private step of its own.
                return;
            case 16:
                ((MediaController) this.target).release();
                return;
            case 17:
                // Media3's MediaSessionService and MetadataRetriever: private steps of their own.
            case 18:
                return;
            case 19:
                NotifyResultHandler resultHandler = (NotifyResultHandler) this.target;
                try {
                    // Type 19 fetches a JSON notification document with 10 s connect and read
                    // timeouts.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://radio.example/notify/notify_api.php").openConnection();
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    // Only an HTTP 200 response is read; any other code skips the handler.
                    if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Lines are joined without newline separators before parsing.
                            sb.append(readLine);
                        }
                        bufferedReader.close();
                        // A body that is not a JSON object throws JSONException, caught below, so
                        // the handler is not called.
                        resultHandler.handle(new JSONObject(sb.toString()));
                    }
                    httpURLConnection.disconnect();
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            case 20:
                // Media3's PlaybackVideoGraphWrapper and PreCacheHelper: private steps of their own.
            case 21:
                return;
            case 22:
                // Type 22 sends pause and then stop to the process lifecycle registry once the
                // resumed and started counts have dropped to zero.
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleRegistry registry = tracker.registry;
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop is sent only after pause has been sent, so the registry always sees pause
                // before stop.
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 23:
                // Type 23 starts the radio service with the play action and a stream URL extra,
                // only when it is not already running.
                RadioMediaBrowserService radioMediaBrowserService = (RadioMediaBrowserService) this.target;
                if (!RadioService.isRunning) {
                    try {
                        Intent intent = new Intent(radioMediaBrowserService, RadioService.class);
                        intent.setAction(".ACTION_PLAY");
                        intent.putExtra("com.app.classsicradio.extra.STREAM_URL", "http://radio.example:8011/stream");
                        // Any failure to start the service is logged as a warning and not
                        // rethrown.
                        ContextCompat.startForegroundService(radioMediaBrowserService, intent);
                        return;
                    } catch (Exception e) {
                        Log.w("RadioMediaBrowser", "Failed to auto-start RadioService", e);
                        return;
                    }
                }
                return;
            case 24:
                PeriodicUpdater scheduleLoader = (PeriodicUpdater) this.target;
                // Type 24 fetches the schedule on the calling thread.
                RadioService radioService = scheduleLoader.service;
                AtomicBoolean loadingFlag = radioService.loadingFlag;
                String scheduleText;
                try {
                    scheduleText = RadioService.fetchSchedule(radioService);
                } finally {
                    // The loading flag is cleared even if the fetch throws, so a later load can
                    // start; in that case the exception propagates and nothing is posted.
                    loadingFlag.set(false);
                }
                // The result goes to the UI handler as a type 29 ValueDispatchRunnable.
                radioService.uiHandler.post(new ValueDispatchRunnable(scheduleLoader, scheduleText, 29));
                return;
            case 25:
                ((RecordingsActivity) this.target).finish();
                return;
            case 26:
                ((HandlerThread) this.target).quit();
                return;
            case 27:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ((ViewHolderContainer) this.target).owner;
                int state = sideSheetBehavior.getState();
                if (state != SideSheetBehavior.STATE_SETTLING || state == 0) {
                    return;
                }
                // The reset of the settling state is the behaviour's own (a private field there).
                return;
            case 28:
                // Media3's SphericalGLSurfaceView: a private step of its own.
                return;
            default:
                // Default branch: opens the main activity and finishes the splash activity so it
                // leaves the back stack.
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent mainIntent = new Intent(splashActivity, MainActivity.class);
                splashActivity.startActivity(mainIntent);
                splashActivity.finish();
                return;
        }
    }
}
