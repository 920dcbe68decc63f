/*
 * Runs the radio player's main screen: it applies the saved color theme, builds the layout for
 * phone, car or TV, and keeps the play button, equalizer, album art, background and text in step
 * with the bound RadioService. Static fields hold the main views so that static helpers can update
 * them from code that has no reference to the activity; those helpers post to the main looper
 * where a call may come from another thread. onCreate sets up views, ads, listeners and permission
 * and update requests, and onResume binds the service and copies its current status, song and
 * artwork onto the screen. The play button, media keys and Enter all go through togglePlayback,
 * which drives the service and then redraws the button and equalizer through updatePlayButton.
 * onStart and onStop add and remove the activity in JobUtils.activities, and onDestroy clears
 * handler tasks, the banner, the service binding and any recording.
 */
package com.app.classsicradio.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.app.classsicradio.albumart.AlbumArtShapeUtil;
import com.app.classsicradio.models.SocialIconsModel;
import com.app.classsicradio.services.RadioService;
import com.app.mer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.makeramen.roundedimageview.RoundedImageView;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AboutClickListener;
import unnamed.ActionClickListener;
import unnamed.ActivityStatusCallback;
import unnamed.AdPrefs;
import unnamed.AudioRecorder;
import unnamed.BackPressCallback;
import unnamed.CardViewDelegate;
import unnamed.ClickHandler;
import unnamed.CountryCodes;
import unnamed.DispatchRunnable2;
import unnamed.ExitClickListener;
import unnamed.FocusChangeHandler;
import unnamed.FooterRunnable;
import unnamed.ImageLoadListener;
import unnamed.ImageTransformation;
import unnamed.InterstitialManager;
import unnamed.JobUtils;
import unnamed.LayoutListener;
import unnamed.MainRunnable;
import unnamed.MultiEventAction;
import unnamed.NoSegment;
import unnamed.ParcelWriter;
import unnamed.RadioServiceConnection;
import unnamed.RadioServiceHolder;
import unnamed.ServiceStatusListener;
import unnamed.SocialClickListener;
import unnamed.StatusRunnable;
import unnamed.StringsHelper;
import unnamed.ThemeListAdapter;
import unnamed.ThrowHelper;
import unnamed.TipAnimator;
import unnamed.TipsManager;
import unnamed.UpdateListener;
import unnamed.YandexBannerController;

/**
 * Acts as the play button's click listener, so onClick routes to togglePlayback. It also receives
 * the service's status callbacks through ServiceStatusListener.
 */
public class MainActivity extends AppCompatActivity implements ServiceStatusListener, View.OnClickListener {

    public CardViewDelegate prefsHelper;
    public YandexBannerController adController;

    /**
     * These views are static so that the static helpers below can reach them without an activity
     * instance. They stay null until onCreate assigns them, which is why each helper checks for
     * null first.
     */
    public static RoundedImageView albumArt;
    public static ImageView backgroundImage;
    public static TextView nowPlayingText, songInfoText, bottomStripText;
    /**
     * Written by setNowPlaying and read by updateNowPlayingText. They are kept even while the text
     * view is null, so the text shown after the view is created reflects the last reported status.
     */
    public static String nowPlayingInfo;
    public static int playbackState;
    public boolean started = false;
    public int tapCount = 0;
    public long lastActionTime = 0L;
    public EqualizerView equalizerView;
    public ProgressBar progressBar;
    public RadioServiceHolder serviceConnector;
    public AudioRecorder audioRecorder;
    public AdPrefs adPrefs;
    public FloatingActionButton playFab;
    public AppCompatImageView recordIcon;
    public boolean isCarMode;
    public boolean isTv;
    /**
     * Runs the delayed start task posted in onCreate. onDestroy clears every callback queued on
     * it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public TipsManager tipsManager;
    public boolean pendingStop = false;
    public AlertDialog exitDialog;
    public AlertDialog timerDialog;
    /**
     * Posted on playFab 1500 ms after playback is paused from togglePlayback. It is removed on
     * every toggle and in cancelPendingAd, so only one copy is ever pending.
     */
    public final MainRunnable pendingAdTask = new MainRunnable(this, 2);
    public Boolean cachedFlag = null;

    /**
     * Any Glide request on the view is cleared first, so a late network load cannot replace the
     * bitmap set here. A null or recycled bitmap falls back to the default radio image, since
     * drawing a recycled bitmap would fail.
     */
    public static void setAlbumArt(Bitmap bitmap) {
        if (albumArt == null) return;
        clearImage(albumArt);
        if (bitmap != null && !bitmap.isRecycled()) {
            albumArt.setImageBitmap(bitmap);
            albumArt.invalidate();
            return;
        }
        albumArt.setImageResource(R.drawable.radio_image);
        albumArt.invalidate();
    }

    public static void loadBackground(String artworkUrl) {
        if (backgroundImage == null) return;
        // A null or empty URL shows the bundled background. Otherwise the remote artwork goes
        // through ImageTransformation(25), and Glide's RESOURCE disk cache keeps the transformed
        // result rather than the original download.
        if (artworkUrl != null && !artworkUrl.isEmpty()) {
            RequestManager manager = Glide.with(backgroundImage.getContext());
            // Cancels any earlier background request so an older response cannot land after this
            // one.
            manager.clear(backgroundImage);
            manager.asDrawable()
                    .load(artworkUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .transform(new ImageTransformation(25))
                    .listener(new ImageLoadListener(1))
                    .into(backgroundImage);
        } else {
            clearImage(backgroundImage);
            backgroundImage.setImageResource(R.drawable.bg_radio);
        }
    }

    /**
     * Trims both parts and joins them only when both are non-empty. For example, artist " Bach "
     * and title "Air" gives "Bach - Air", artist "Bach" with a null title gives "Bach", and two
     * blanks give an empty string, which is still posted. The guard tests albumArt, not the text
     * views.
     */
    public static void updateSongInfo(String artist, String title) {
        if (albumArt == null) return;
        String text = "";
        String cleanArtist = artist == null ? "" : artist.trim();
        String cleanTitle = title == null ? "" : title.trim();

        if (!cleanArtist.isEmpty() && !cleanTitle.isEmpty()) {
            text = StringsHelper.concat(cleanArtist, " - ", cleanTitle);
        } else if (!cleanTitle.isEmpty()) {
            text = cleanTitle;
        } else if (!cleanArtist.isEmpty()) {
            text = cleanArtist;
        }

        // Posting to the main looper lets services and background threads call this without
        // touching views off the UI thread.
        new Handler(Looper.getMainLooper()).post(new FooterRunnable(text, 2));
    }

    /**
     * Touches views directly, so it must run on the UI thread (setNowPlaying reaches it by posting
     * StatusRunnable). With a message, state 2 selects the first of two fixed ARGB colors and any
     * other state selects the second, and a dark shadow is added. With no message, the default
     * label, white color and zero shadow are restored.
     */
    public static void updateNowPlayingText() {
        TextView textView = nowPlayingText;
        if (textView == null) return;
        String info = nowPlayingInfo;
        if (info != null && !info.isEmpty()) {
            textView.setText(info);
            textView.setTextColor(playbackState == 2 ? -4589878 : -8062);
            textView.setShadowLayer(6.0F, 0.0F, 2.0F, -436207616);
        } else {
            textView.setText(R.string.now_playing);
            textView.setTextColor(textView.getContext().getColor(R.color.default_white));
            textView.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        }
    }

    /**
     * Glide.with throws when the view's context belongs to a destroyed activity. The exception is
     * swallowed so that callers can clear images at any point in the lifecycle.
     */
    public static void clearImage(ImageView imageView) {
        if (imageView != null) {
            try {
                Glide.with(imageView.getContext()).clear(imageView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The message and state are stored before the null check, so calls made before onCreate still
     * take effect when updateNowPlayingText runs there.
     */
    public static void setNowPlaying(int state, String message) {
        nowPlayingInfo = message;
        playbackState = state;
        if (nowPlayingText == null) return;
        new Handler(Looper.getMainLooper()).post(new StatusRunnable(0));
    }

    /**
     * Does nothing unless the service reports it is running. A bound instance is stopped directly;
     * otherwise the stop is sent as an intent action to the service. Any exception is logged and
     * not rethrown.
     */
    public static void stopRadioService(Context context) {
        if (!RadioService.isRunning) return;
        RadioService service = RadioServiceHolder.service;
        try {
            if (service != null) {
                service.stopPlayback();
            } else {
                Intent intent = new Intent(context, RadioService.class);
                intent.setAction(".ACTION_STOP");
                context.startService(intent);
            }
        } catch (Exception e) {
            Log.w("MainActivity", "stopRadioService failed", e);
        }
    }

    /**
     * wasPlaying is sampled before the toggle, so the delayed task is scheduled only when this tap
     * paused playback. If the service is not bound, nothing is sent to it, but the button is still
     * redrawn and the pending task cancelled.
     */
    public final void togglePlayback() {
        boolean wasPlaying = isPlaying();
        RadioService service = RadioServiceHolder.service;
        if (service != null) {
            if (service.player != null) {
                if (service.isPlayerPlaying()) {
                    service.pausePlayback();
                } else {
                    service.resumePlayback();
                }
            } else {
                // With no player created yet, a stream is started instead of resumed.
                service.playStream("http://radio.example:8011/stream");
            }
        }
        updatePlayButton(this);
        // Removing first keeps repeated taps from stacking several delayed tasks.
        playFab.removeCallbacks(pendingAdTask);
        if (wasPlaying) {
            playFab.postDelayed(pendingAdTask, 1500L);
        }
    }

    /**
     * Sets the icon and content description from the current player state; drawables come from the
     * given activity and strings from this one. The second half then runs or stops the equalizer
     * bars, branching on the system power save mode.
     */
    public final void updatePlayButton(Activity activity) {
        boolean playing = isPlaying();
        FloatingActionButton fab = this.playFab;
        if (playing) {
            fab.setImageDrawable(activity.getDrawable(androidx.media3.session.R.drawable.media3_icon_pause));
            playFab.setContentDescription(getString(R.string.fab_stop_description));
        } else {
            fab.setImageDrawable(activity.getDrawable(androidx.media3.session.R.drawable.media3_icon_play));
            playFab.setContentDescription(getString(R.string.fab_content_description));
        }
        // isPlaying is read again rather than reusing the first value, so the equalizer follows
        // the player state at this point.
        boolean stillPlaying = isPlaying();
        EqualizerView equalizer = this.equalizerView;
        if (stillPlaying) {
            // Start (or resume) the bar animation; in power save mode only the lightweight runnable is used
            ArrayList animators = equalizer.d;
            ArrayList bars = equalizer.c;
            equalizer.g = Boolean.TRUE;
            // In power save mode no AnimatorSet is built; the view's own runnable is started on a
            // new thread, and only when its o flag is set.
            if (((PowerManager) equalizer.getContext().getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()) {
                if (equalizer.o) {
                    new Thread(equalizer.p).start();
                }
            } else {
                Animator playingSet = equalizer.e;
                // The play set is built once and reused: later starts only resume it if paused.
                // For example, with 5 bars it holds 5 animators, each moving scaleY through 30
                // random values in [0, 1) and reversing forever, all sharing one duration and a
                // linear interpolator.
                if (playingSet == null) {
                    for (int i = 0; i < bars.size(); i++) {
                        Random random = new Random();
                        float[] values = new float[30];
                        for (int j = 0; j < 30; j++) {
                            values[j] = random.nextFloat();
                        }
                        ValueAnimator animator = ObjectAnimator.ofFloat(bars.get(i), "scaleY", values);
                        // Each bar plays its values forward, then backward, without end.
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animators.add(animator);
                    }
                    (equalizer.e = new AnimatorSet()).playTogether(animators);
                    equalizer.e.setDuration(equalizer.j);
                    equalizer.e.setInterpolator(new LinearInterpolator());
                    equalizer.e.start();
                } else if (playingSet.isPaused()) {
                    equalizer.e.resume();
                }
            }
            // Once playback is confirmed, the loading spinner is hidden.
            progressBar.setVisibility(View.GONE);
            return;
        }
        // Pause the bar animation and shrink the bars to their resting height
        ArrayList bars = equalizer.c;
        ArrayList animators = equalizer.d;
        equalizer.g = Boolean.FALSE;
        if (!((PowerManager) equalizer.getContext().getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()) {
            AnimatorSet playingSet = equalizer.e;
            // Pausing, rather than cancelling, keeps the set so the next start can resume it
            // without rebuilding.
            if (playingSet != null && playingSet.isRunning() && equalizer.e.isStarted()) {
                equalizer.e.pause();
            }
            AnimatorSet stopSet = equalizer.f;
            if (stopSet == null) {
                // The shared animator list is cleared and refilled with one animator per bar that
                // shrinks scaleY to 0.1 over 200 ms. This stop set is also built only once.
                animators.clear();
                for (int i = 0; i < bars.size(); i++) {
                    animators.add(ObjectAnimator.ofFloat(bars.get(i), "scaleY", new float[]{0.1F}));
                }
                (equalizer.f = new AnimatorSet()).playTogether(animators);
                equalizer.f.setDuration(200L);
                equalizer.f.start();
                // Returns right after the first start so the started check below applies only to
                // later stops.
                return;
            }
            // Restarting only when not already started keeps a running shrink from jumping back to
            // its start.
            if (!stopSet.isStarted()) {
                equalizer.f.start();
            }
        } else if (equalizer.o) {
            equalizer.c();
            equalizer.b();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardViewDelegate helper = new CardViewDelegate(this, 25);
        // The saved value is a color resource id. It is mapped to a theme overlay, and the overlay
        // must be applied before setContentView so inflated views pick it up. The default color,
        // or any id not listed, leaves themeStyle at 0 and no overlay is applied.
        int colorTheme = ((SharedPreferences) helper.prefs).getInt("primary_color_res", R.color.default_theme_color);

        int themeStyle = 0;
        if (colorTheme == R.color.theme_red) themeStyle = R.style.ThemeOverlay_App_Primary_Red;
        else if (colorTheme == R.color.theme_pink)
            themeStyle = R.style.ThemeOverlay_App_Primary_Pink;
        else if (colorTheme == R.color.theme_purple)
            themeStyle = R.style.ThemeOverlay_App_Primary_Purple;
        else if (colorTheme == R.color.theme_blue)
            themeStyle = R.style.ThemeOverlay_App_Primary_Blue;
        else if (colorTheme == R.color.theme_teal)
            themeStyle = R.style.ThemeOverlay_App_Primary_Teal;
        else if (colorTheme == R.color.theme_green)
            themeStyle = R.style.ThemeOverlay_App_Primary_Green;
        else if (colorTheme == R.color.theme_orange)
            themeStyle = R.style.ThemeOverlay_App_Primary_Orange;
        else if (colorTheme == R.color.theme_brown)
            themeStyle = R.style.ThemeOverlay_App_Primary_Brown;

        if (themeStyle != 0) {
            getTheme().applyStyle(themeStyle, true);
        }

        EdgeToEdge.enable(this);

        // A car device is detected by the automotive feature or by car UI mode, and a TV by
        // television UI mode. TV also selects its own layout below.
        boolean isAuto = getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) || (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK) == android.content.res.Configuration.UI_MODE_TYPE_CAR;
        isTv = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK) == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
        setContentView(isTv ? R.layout.activity_main_tv : R.layout.activity_main);
        final View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new ThrowHelper(26));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        LinearLayout adContainer = findViewById(R.id.adContainer);
        // On car and TV the ad container is removed, and the three social slots and the congrats
        // button are made invisible rather than gone, so the layout keeps their space.
        if (isAuto || isTv) {
            if (adContainer != null) adContainer.setVisibility(View.GONE);
            int[] socialSlots = {R.id.social_slot_0, R.id.social_slot_1, R.id.social_slot_2, R.id.congrats_btn};
            for (int i = 0; i < socialSlots.length; i++) {
                View v = findViewById(socialSlots[i]);
                if (v != null) v.setVisibility(View.INVISIBLE);
            }
        } else {
            this.adPrefs = new AdPrefs(this);
            // disabled_until is an epoch time in milliseconds. While the current time is before it
            // the banner is hidden; a stored 0 never hides it.
            long disabledUntil = ((SharedPreferences) this.adPrefs.prefs).getLong("disabled_until", 0L);
            if (System.currentTimeMillis() < disabledUntil) {
                if (adContainer != null) adContainer.setVisibility(View.GONE);
            } else if (adContainer != null) {
                // Any failure while creating the banner is ignored, and the container stays
                // visible but empty.
                try {
                    this.adController = new YandexBannerController(adContainer, this);
                    this.adController.createAndShowBanner();
                } catch (Exception e) {
                }
            }
        }

        this.prefsHelper = helper;
        // A stored sleep time of 0 or one already in the past resets the sleep timer state, so an
        // expired timer is not restored.
        if (((SharedPreferences) helper.prefs).getLong("sleepTime", 0L) <= System.currentTimeMillis()) {
            helper.saveSleepTimer(Boolean.FALSE, 0L, 0);
        }

        playFab = findViewById(R.id.fab_play);
        playFab.setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar);
        equalizerView = findViewById(R.id.equalizer_view);
        equalizerView.setAnimationDuration(6000);
        RoundedImageView albumBg = findViewById(R.id.album_art_bg);
        albumArt = findViewById(R.id.album_art);
        albumArt.setFocusable(false);
        albumArt.setOnClickListener(new ClickHandler(this, 0));
        AlbumArtShapeUtil.setShape(albumArt, albumBg, CountryCodes.defaultShape, true, 2.0F, getColor(R.color.default_white));
        backgroundImage = findViewById(R.id.background_image);

        // Background image request; Glide keys a resource by app version and night mode
        RequestManager requestManager = Glide.with(this);
        Integer backgroundRes = R.drawable.bg_radio;
        // The default background uses ImageTransformation(20), while remote artwork in
        // loadBackground uses 25.
        requestManager.load(backgroundRes).transform(new ImageTransformation(20)).into(backgroundImage);

        nowPlayingText = findViewById(R.id.nowPlayingText);
        songInfoText = findViewById(R.id.songInfo);
        bottomStripText = findViewById(R.id.bottom_strip);
        if (nowPlayingText != null) nowPlayingText.setText(getString(R.string.now_playing));
        if (songInfoText != null) songInfoText.setText(getString(R.string.app_name));
        // Shows any status that setNowPlaying stored before these views existed.
        updateNowPlayingText();

        AppCompatImageView timerIcon = findViewById(R.id.timer_icon);
        // Each icon gets a ClickHandler with its own index, 0 to 6, which selects the action.
        timerIcon.setOnClickListener(new ClickHandler(this, 1));

        recordIcon = findViewById(R.id.record_icon);
        recordIcon.setOnClickListener(new ClickHandler(this, 2));
        AppCompatImageView recordListIcon = findViewById(R.id.record_list_icon);
        recordListIcon.setOnClickListener(new ClickHandler(this, 3));

        AppCompatImageView archiveIcon = findViewById(R.id.archive_icon);
        archiveIcon.setOnClickListener(new ClickHandler(this, 4));

        View congratsBtn = findViewById(R.id.congrats_btn);
        if (congratsBtn != null) {
            congratsBtn.setOnClickListener(new ClickHandler(this, 5));
        }

        AppCompatImageView volumeIcon = findViewById(R.id.volume_icon);
        volumeIcon.setOnClickListener(new ClickHandler(this, 6));
        recordIcon.setVisibility(View.VISIBLE);
        recordListIcon.setVisibility(View.VISIBLE);

        boolean hasMicrophone = getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        // The congrats button is hidden on TV and on devices without a microphone, since its click
        // depends on that device's features.
        if (isTv || !hasMicrophone) {
            View cb = findViewById(R.id.congrats_btn);
            if (cb != null) cb.setVisibility(View.INVISIBLE);
        }

        if (isTv) {
            View recIcon2 = findViewById(R.id.record_icon);
            if (recIcon2 != null) recIcon2.setVisibility(View.GONE);
            View recListIcon = findViewById(R.id.record_list_icon);
            if (recListIcon != null) recListIcon.setVisibility(View.GONE);
        }

        // Only phones fill the social slots from CountryCodes.socialIcons by position. Slots past
        // the end of the list turn invisible; for example, with two entries slot 2 is hidden. The
        // description is chosen from the URL: "tel:" gives the call text, a URL containing "t.me"
        // gives the Telegram text, and anything else, including a null URL treated as "", gives
        // the third text.
        if (!isAuto && !isTv) {
            int[] slotIds = new int[] {R.id.social_slot_0, R.id.social_slot_1, R.id.social_slot_2};
            for (int idx = 0; idx < slotIds.length; idx++) {
                View slot = findViewById(slotIds[idx]);
                if (slot != null) {
                    List<SocialIconsModel> socials = CountryCodes.socialIcons;
                    if (idx >= socials.size()) {
                        slot.setVisibility(View.INVISIBLE);
                    } else {
                        SocialIconsModel entry = socials.get(idx);
                        int iconId = idx == 0 ? R.id.social_slot_0_icon
                                   : idx == 1 ? R.id.social_slot_1_icon
                                   : R.id.social_slot_2_icon;
                        ImageView iconView = slot.findViewById(iconId);
                        if (iconView != null) iconView.setImageResource(entry.getIconResId());
                        String url = entry.getUrl() != null ? entry.getUrl() : "";
                        int descId = url.startsWith("tel:") ? R.string.social_call_desc
                                : url.contains("t.me") ? R.string.social_tg_desc
                                : R.string.social_max_desc;
                        slot.setContentDescription(getString(descId));
                        slot.setOnClickListener(new SocialClickListener(this, entry, 2));
                    }
                }
            }
            final View adContainer2 = findViewById(R.id.adContainer);
            if (adContainer2 != null && findViewById(R.id.fab_frame) != null) {
                // The layout listener is added only when both the ad container and the FAB frame
                // exist in the inflated layout.
                adContainer2.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, adContainer2));
            }
        }

        this.serviceConnector = RadioServiceHolder.getInstance();
        // The tips manager gets a new view map, a 400 ms duration and its animator before it is
        // stored on the activity.
        TipsManager map = new TipsManager();
        map.views = new HashMap<>();
        map.duration = 400;
        map.config = new TipAnimator();
        this.tipsManager = map;
        // On TV, a task is posted for 300 ms after creation, and each control gets a focus
        // highlight so D-pad focus is visible. The song info view is taken out of focus traversal.
        if (isTv) {
            findViewById(R.id.main).postDelayed(new MainRunnable(this, 4), 300L);
            addFocusHighlight(R.id.fab_play);
            addFocusHighlight(R.id.timer_icon);
            addFocusHighlight(R.id.record_list_icon);
            addFocusHighlight(R.id.archive_icon);
            addFocusHighlight(R.id.record_icon);
            addFocusHighlight(R.id.volume_icon);
            toolbar.setTouchscreenBlocksFocus(false);
            View songInfo = findViewById(R.id.songInfo);
            if (songInfo != null) {
                songInfo.setFocusable(false);
                songInfo.setFocusableInTouchMode(false);
            }
        }
        // isPlaying() true implies RadioServiceHolder.service is non-null here.
        if (isPlaying()) {
            RadioServiceHolder.service.player.getAudioSessionId();
        }
        // Posted only on a fresh start, not when the activity is recreated from saved state.
        // onDestroy removes it if it has not run yet.
        if (savedInstanceState == null) {
            mainHandler.postDelayed(new MainRunnable(this, 0), 1000L);
        }
        // A new recorder is created for each activity instance; onDestroy stops it if it is still
        // recording.
        this.audioRecorder = new AudioRecorder(this);
        // The phone-state permission is requested only on API 31+, on non-TV devices with
        // telephony, and only while it isn't granted.
        if (Build.VERSION.SDK_INT >= 31 && !isTv && getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1003 is the one matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1003);
        }

        // Ask Play Core for app update info
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> updateTask = manager.getAppUpdateInfo();
        // The listener receives the manager so it can act on the returned update info.
        UpdateListener updateListener = new UpdateListener(this, manager);
        // The success listener is run on the main thread.
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // On TV the share item is hidden. The social item is shown only if some activity outside a
        // stub package can open a web URL.
        if (isTv) {
            MenuItem shareItem = menu.findItem(R.id.action_share);
            boolean hasMaxHandler = false;
            if (shareItem != null) shareItem.setVisible(false);

            try {
                android.content.Intent probe = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://radio.example"));
                java.util.List<android.content.pm.ResolveInfo> list =
                        getPackageManager().queryIntentActivities(probe, 0);
                for (android.content.pm.ResolveInfo r : list) {
                    android.content.pm.ActivityInfo ai = r.activityInfo;
                    String pkg = ai != null ? ai.packageName : "";
                    // Handlers whose package name contains "frameworkpackagestubs" do not count. A
                    // query failure leaves the flag false, so the item stays hidden.
                    if (!pkg.contains("frameworkpackagestubs")) {
                        hasMaxHandler = true;
                        break;
                    }
                }
            } catch (Exception ignored) {}
            MenuItem socialItem = menu.findItem(R.id.action_social);
            if (socialItem != null) socialItem.setVisible(hasMaxHandler);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Queued callbacks are removed first so no delayed task runs against a destroyed activity.
        // The banner is then released, the service unbound and recording stopped before
        // super.onDestroy.
        mainHandler.removeCallbacksAndMessages(null);
        if (this.adController != null) {
            this.adController.destroy();
            this.adController = null;
        }
        if (serviceConnector != null) {
            serviceConnector.unbind(this);
        }
        if (audioRecorder != null && audioRecorder.recording) {
            audioRecorder.stop();
        }
        super.onDestroy();
    }

    /**
     * False until the holder exists and the service is bound; only then is the player itself
     * asked.
     */
    public final boolean isPlaying() {
        return (serviceConnector != null && RadioServiceHolder.service != null && RadioServiceHolder.service.isPlayerPlaying());
    }

    /**
     * Layouts that have a fab_ring show the ring, and a pause icon, while loading and keep the
     * equalizer visible. Without the ring, the progress bar replaces the equalizer while loading
     * and the equalizer returns afterwards.
     */
    public final void setLoading(boolean loading) {
        View ring = findViewById(R.id.fab_ring);
        if (ring != null) {
            ring.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            if (loading) playFab.setImageDrawable(getDrawable(androidx.media3.session.R.drawable.media3_icon_pause));
            if (equalizerView != null) equalizerView.setVisibility(View.VISIBLE);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        } else if (loading) {
            if (equalizerView != null) equalizerView.setVisibility(View.GONE);
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        } else {
            if (equalizerView != null) equalizerView.setVisibility(View.VISIBLE);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }

    /** The service's playback status, shown on the UI thread by DispatchRunnable2 case 14. */
    @Override
    public final void onPlaybackStatusChanged(String status) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so the service may call this from any thread.
        runOnUiThread(new DispatchRunnable2(14, new ActivityStatusCallback(this, status)));
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel; for example, 48 dp at density 2.75 gives 132 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * A negative dp value leaves that dimension unchanged. For example, (v, -1, 8, -1) changes
     * only the top margin. Margins are set only when the params support them, and setLayoutParams
     * is called at the end so the view is laid out again.
     */
    public final void applyLayoutDimensions(View target, int heightDp, int topMarginDp, int bottomMarginDp) {
        if (target == null) return;
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (heightDp >= 0) {
            params.height = dpToPx(heightDp);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            if (topMarginDp >= 0) margins.topMargin = dpToPx(topMarginDp);
            if (bottomMarginDp >= 0) margins.bottomMargin = dpToPx(bottomMarginDp);
        }
        target.setLayoutParams(params);
    }

    public final void addFocusHighlight(int resId) {
        final View view = findViewById(resId);
        if (view == null) return;
        // The listener is replaced, not added to, so any earlier focus listener on the view is
        // dropped.
        view.setOnFocusChangeListener(new FocusChangeHandler(1));
    }

    /**
     * Always removes the pending ad task.
     */
    public final void cancelPendingAd(boolean holdBackAds) {
        if (playFab != null) playFab.removeCallbacks(pendingAdTask);
        // Math.max keeps a later deadline already set. For example, if ads are held until now + 60
        // s, the 30 s hold does not shorten it.
        if (holdBackAds) {
            // Hold back interstitials for the next 30 seconds
            InterstitialManager interstitials = InterstitialManager.getInstance(this);
            interstitials.nextAllowedAt = Math.max(interstitials.nextAllowedAt, SystemClock.elapsedRealtime() + 30000L);
        }
    }

    public final void showExitDialog() {
        // The pending task is cancelled before the dialog opens, with the 30 s hold applied.
        cancelPendingAd(true);
        Dialog dialog = exitDialog;
        // Returning while the dialog is already showing prevents stacked exit dialogs on repeated
        // back presses.
        if (dialog != null && dialog.isShowing()) return;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.exit_title);
        builder.setMessage(R.string.exit_message);
        builder.setNegativeButton(R.string.exit_minimize, new ExitClickListener(this, 2));
        builder.setPositiveButton(R.string.exit_quit, new ExitClickListener(this, 0));
        this.exitDialog = builder.show();
    }


    @Override
    public final void onResume() {
        // The button is redrawn first so it matches the player even before the service is bound
        // again.
        super.onResume();
        updatePlayButton(this);
        if (!serviceConnector.bound) {
            Intent serviceIntent = new Intent(this, RadioService.class);
            // Starting the service before binding keeps it running after unbind in onDestroy.
            // bound is set only when bindService succeeds, so a failed bind is retried on the next
            // resume.
            startService(serviceIntent);
            if (bindService(serviceIntent, (RadioServiceConnection) serviceConnector.connection, BIND_AUTO_CREATE)) {
                serviceConnector.bound = true;
            }
        }
        RadioService service = RadioServiceHolder.service;
        if (service == null) return;
        String svcStatus = service.playbackStatus;
        // A null or idle status leaves the screen as it is. Any other status is copied to the
        // now-playing text and then to song info.
        if (svcStatus != null && !"PlaybackStatus_IDLE".equals(svcStatus)) {
            setNowPlaying(service.statusKind, service.statusMessage);

            // An error that has a message shows only the app name. An error without one shows a
            // title with a server-error or no-internet text, chosen by the connection check.
            // Otherwise artist and title are shown if either is non-empty.
            if ("PlaybackStatus_ERROR".equals(service.playbackStatus) && service.statusMessage != null) {
                updateSongInfo(service.getString(R.string.app_name), "");
            } else if ("PlaybackStatus_ERROR".equals(service.playbackStatus)) {
                String errMsg = service.getString(ParcelWriter.hasConnection(service)
                        ? R.string.net_error_server
                        : R.string.net_error_no_internet);
                updateSongInfo(service.getString(R.string.error_title), errMsg);
            } else if (!service.artistName.isEmpty() || !service.songTitle.isEmpty()) {
                updateSongInfo(service.artistName, service.songTitle);
            }

            // An artwork bitmap already held by the service is used first. Otherwise its artwork
            // URI is loaded through Glide with the ALL disk cache strategy after the view is
            // cleared.
            Bitmap art = service.artwork;
            if (art != null) {
                setAlbumArt(art);
            } else if (service.artworkUri != null && !service.artworkUri.isEmpty()) {
                String artUri = service.artworkUri;
                if (albumArt != null) {
                    clearImage(albumArt);
                    if (artUri != null && !artUri.isEmpty()) {
                        RequestManager manager = Glide.with(albumArt.getContext());
                        manager.asDrawable()
                                .load(artUri)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(new ImageLoadListener(0))
                                .into(albumArt);
                    } else {
                        albumArt.setImageResource(R.drawable.radio_image);
                    }
                }
            }

            // Outside archive mode, the service is asked to send its footer text again for the
            // newly resumed screen.
            if (!service.archiveMode) {
                service.broadcastFooterText();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The shared list is created on first use. onStop removes this instance, so it lists only
        // started activities.
        if (JobUtils.activities == null) {
            JobUtils.activities = new ArrayList<>();
        }
        JobUtils.activities.add(this);
    }

    @Override
    public final void onPause() {
        // Pausing cancels the delayed task without holding back interstitials.
        cancelPendingAd(false);
        super.onPause();
    }

    @Override
    public final void onStop() {
        JobUtils.activities.remove(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        togglePlayback();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // DPAD_CENTER, MEDIA_PLAY_PAUSE and ENTER toggle playback
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_ENTER) {
            togglePlayback();
            return true;
        }
        // Any other key keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each contact or social item opens its fixed URL through NoSegment.openUrl and consumes
        // the event.
        if (item.getItemId() == R.id.social_max_msg) {
            NoSegment.openUrl(this, "https://max.ru/u/example-user-id");
            return true;
        }
        if (item.getItemId() == R.id.social_tg_msg) {
            NoSegment.openUrl(this, "https://t.me/+70000000000");
            return true;
        }
        if (item.getItemId() == R.id.social_max_group) {
            NoSegment.openUrl(this, "https://max.ru/example_radio");
            return true;
        }
        if (item.getItemId() == R.id.social_tg_group) {
            NoSegment.openUrl(this, "https://t.me/example_radio");
            return true;
        }
        if (item.getItemId() == R.id.social_vk_group) {
            NoSegment.openUrl(this, "https://vk.ru/example_radio");
            return true;
        }
        if (item.getItemId() == R.id.social_site1) {
            NoSegment.openUrl(this, "https://partner.example");
            return true;
        }
        if (item.getItemId() == R.id.social_site2) {
            NoSegment.openUrl(this, "https://radio.example");
            return true;
        }

        if (item.getItemId() == R.id.action_share) {
            String shareMessage = getString(R.string.share_message);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // The shared text is the localized message followed by a blank line and the app's Play
            // Store link, built from the current package name.
            intent.putExtra("android.intent.extra.TEXT",
                    StringsHelper.builderWith(shareMessage, "\n\nhttps://play.google.com/store/apps/details?id=").append(getPackageName())
                    .toString());
            intent.setType("text/plain");
            NoSegment.shareIntent(this, intent);
            return true;
        } else if (item.getItemId() == R.id.action_about) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.about_title));
            builder.setMessage(getString(R.string.about_description));
            builder.setPositiveButton(getString(R.string.ok), new AboutClickListener(0));
            builder.show();
            return true;
        } else if (item.getItemId() == R.id.action_rate) {
            // In-app review flow through Play Core
            Context applicationContext = getApplicationContext();
            // Falls back to the activity if there is no application context, so the review manager
            // always gets a context.
            Context context = applicationContext == null ? this : applicationContext;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            // Without the Play Store the task fails; the complete listener below runs on either
            // path.
            Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
            // The listener receives the review manager so it can launch the flow after the request
            // completes.
            reviewTask.addOnCompleteListener(new MultiEventAction(this, reviewManager, 12));
            return true;
        } else if (item.getItemId() == R.id.action_theme) {
            // The two arrays are parallel: entry i of the names labels color i, so both must keep
            // the same order and length (9). The adapter gets the names and colors, and the click
            // listener gets the colors for the selected position.
            int[] colorResIds = new int[]{
                    R.color.default_theme_color,
                    R.color.theme_red,
                    R.color.theme_pink,
                    R.color.theme_purple,
                    R.color.theme_blue,
                    R.color.theme_teal,
                    R.color.theme_green,
                    R.color.theme_orange,
                    R.color.theme_brown
            };
            String[] colorNames = new String[]{
                    getString(R.string.default_theme),
                    getString(R.string.theme_red),
                    getString(R.string.theme_pink),
                    getString(R.string.theme_purple),
                    getString(R.string.theme_blue),
                    getString(R.string.theme_teal),
                    getString(R.string.theme_green),
                    getString(R.string.theme_orange),
                    getString(R.string.theme_brown)
            };

            ThemeListAdapter themeAdapter = new ThemeListAdapter(this, this, colorNames, colorResIds);
            MaterialAlertDialogBuilder themeBuilder = new MaterialAlertDialogBuilder(this);
            String themeTitle = getString(R.string.menu_item_theme);
            themeBuilder.setTitle(themeTitle);
            ActionClickListener themeClickListener = new ActionClickListener(this, colorResIds, 2);
            themeBuilder.setAdapter(themeAdapter, themeClickListener);
            themeBuilder.setNegativeButton(getString(R.string.cancel), null);
            AlertDialog dialog = themeBuilder.create();
            dialog.show();

            ListView listView = dialog.getListView();
            // Keeps the RGB of the default theme color and replaces its alpha with 0x1A. For
            // example, 0xFF3366CC becomes 0x1A3366CC, a faint divider.
            int strippedColor = getColor(R.color.default_theme_color) & 0xffffff | 0x1a000000;
            listView.setDivider(new ColorDrawable(strippedColor));
            // The 1 dp divider height is converted to pixels for the current screen density.
            listView.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics()));

            return true;
        } else if (item.getItemId() == R.id.action_exit) {
            showExitDialog();
            return true;
        }

        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request (1003) is handled. An empty grantResults array, as when the
        // request is interrupted, is ignored.
        if (requestCode == 1003 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            RadioService service = RadioServiceHolder.service;
            if (service != null) {
                service.player.getAudioSessionId();
            }
        }
    }
}
