/*
 * Runs a radio archive screen: a row of the last 15 days, a search field, a track list for the
 * chosen day and a player bar that controls RadioService. onCreate builds the views, the TV-only
 * sizing and focus rules, the day buttons and the listeners, then loadDay fetches the newest day's
 * tracks on a worker thread. playTrack hands the service a copy of the track list, or starts the
 * service by intent when none is running. updateProgress polls the service every 500 ms on the
 * main-thread handler to move the seek bar, clock and highlight. seekBy turns jumps into
 * time-of-day positions, using seconds parsed from a "T" plus six digits in file names.
 */
package com.app.classsicradio.archive;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classsicradio.services.RadioService;
import com.app.mer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ArchiveClickListener;
import unnamed.ArchiveRunnable;
import unnamed.ArchiveTrack;
import unnamed.BackPressCallback;
import unnamed.BackgroundTask;
import unnamed.DayClickListener;
import unnamed.FocusChangeHandler;
import unnamed.InterstitialManager;
import unnamed.MultiDispatcher;
import unnamed.NativeAdCallback;
import unnamed.RadioServiceHolder;
import unnamed.SearchTextWatcher;
import unnamed.SeekBarHandler;
import unnamed.TrackAdapter;
import unnamed.YandexBannerController;

public class ArchiveActivity extends AppCompatActivity {

    public LinearLayout daysContainer;
    public EditText searchInput;
    public TextView loadingText;
    public RecyclerView trackList;
    public TrackAdapter adapter;
    /**
     * Tracks of currentDay; after loadDay the adapter's items field is this same list object. The
     * scans in updateProgress and seekBy stop at the first start later than the target, so they
     * expect the list ordered by ascending startSeconds.
     */
    public ArrayList<ArchiveTrack> tracks = new ArrayList<>();
    /**
     * Day key in yyyyMMdd form; isPlayingArchive compares it with the service's archive day.
     */
    public String currentDay = "";
    /**
     * Bound to the main looper so posted runnables can touch views; onDestroy clears every
     * callback and message on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    // Player
    public View playerBar;
    public TextView nowPlaying;
    public TextView timeDisplay;
    /**
     * Static, so it holds the view found by the most recent onCreate of any instance.
     */
    public static TextView bottomStrip;
    public SeekBar seekBar;
    public Button btnSeekMinusHour, btnSeekMinus, btnSeekPlus, btnSeekPlusHour;
    public FloatingActionButton btnPlayStop;
    public Button btnPrevTrack, btnNextTrack;
    /**
     * Index into tracks of the highlighted track, or -1 when none is highlighted.
     */
    public int playingIndex = -1;
    /**
     * While true, updateProgress leaves the seek bar, clock and highlight unchanged.
     */
    public boolean scrubbing = false;
    /**
     * playTrack sets this; while it is true, updateProgress keeps the highlight on the chosen
     * track instead of following the playback time.
     */
    public boolean manuallySelected = false;
    public boolean isTelevision = false;

    /**
     * Refreshes the player bar from the service, then reposts itself through the handler.
     * isThisDay is checked before service is used, so a null service is never dereferenced.
     */
    public final void updateProgress() {
        RadioService service = getService();
        boolean isThisDay = isPlayingArchive();
        
        if (playerBar.getVisibility() == View.VISIBLE) {
            updatePlayIcon(isThisDay && service.isPlayingNow());
        }

        // The seek bar is a fraction of 1000: with pos 90,000 ms and total 360,000 ms, progress is
        // 250. runtime is the file's start time of day plus the seconds played, for example a file
        // starting at T120000 played for 90 s gives 43,290.
        if (isThisDay && service.isPlayingNow() && !scrubbing) {
            long duration = service.getDurationMs();
            if (duration > 0) {
                long total = service.getDurationMs();
                long pos = service.archiveMode && service.player != null ? service.player.getCurrentPosition() : 0;
                seekBar.setProgress((int)((float)pos / total * 1000));
                int fileOffset = (int)(pos / 1000);
                int trackBase = parseTimeToSeconds(service.archiveFileName);
                int runtime = trackBase + fileOffset;
                
                updateTimeDisplay(runtime);

                // Picks the last track whose start is at or before runtime. It only redraws when
                // that index differs from playingIndex, which avoids restarting the smooth scroll
                // on every tick.
                if (!manuallySelected && !tracks.isEmpty()) {
                    int bestIndex = -1;
                    for (int i = 0; i < tracks.size(); i++) {
                        if (runtime >= tracks.get(i).startSeconds()) bestIndex = i;
                        else break;
                    }
                    if (bestIndex >= 0 && bestIndex != playingIndex) {
                        playingIndex = bestIndex;
                        adapter.setPlayingPosition(bestIndex);
                        ArchiveTrack t = tracks.get(bestIndex);
                        nowPlaying.setText(t.title);
                        this.trackList.smoothScrollToPosition(bestIndex);
                    }
                }
            }
        }
        // Posted on every call, even when nothing is playing, so the polling continues until
        // onDestroy removes it.
        handler.postDelayed(new ArchiveRunnable(this, 1), 500);
    }

    /**
     * Normalizes seconds into 0..86399, so 90,061 shows as 01:01:01 and -1 shows as 23:59:59. The
     * date parts are cut from the yyyyMMdd key, with question marks when currentDay is too short.
     */
    public final void updateTimeDisplay(int seconds) {
        int daySeconds = (seconds % 86400 + 86400) % 86400;
        int h = daySeconds / 3600;
        int m = (daySeconds % 3600) / 60;
        int s = daySeconds % 60;
        
        String d = currentDay.length() >= 8 ? currentDay.substring(6, 8) : "??";
        String mo = currentDay.length() >= 6 ? currentDay.substring(4, 6) : "??";
        String y = currentDay.length() >= 4 ? currentDay.substring(0, 4) : "????";
        
        timeDisplay.setText(String.format(Locale.US, "%s.%s.%s | %02d:%02d:%02d", d, mo, y, h, m, s));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        stopAndExit();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars, which is why the root view gets its own
        // window-insets listener just below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_archive);
        
        View rootView = findViewById(R.id.archive_root);
        MultiDispatcher insetsListener = new MultiDispatcher(2);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        Toolbar toolbar = findViewById(R.id.toolbar_archive);
        toolbar.setTitle(R.string.archive_title);
        setSupportActionBar(toolbar);
        
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        daysContainer = findViewById(R.id.days_container);
        searchInput = findViewById(R.id.search_input);
        loadingText = findViewById(R.id.loading_text);
        trackList = findViewById(R.id.track_list);
        playerBar = findViewById(R.id.player_bar);
        nowPlaying = findViewById(R.id.now_playing);
        timeDisplay = findViewById(R.id.time_display);
        bottomStrip = findViewById(R.id.bottom_strip);
        seekBar = findViewById(R.id.seek_bar);
        btnSeekMinusHour = findViewById(R.id.btn_seek_minus_hour);
        btnSeekMinus = findViewById(R.id.btn_seek_minus);
        btnSeekPlus = findViewById(R.id.btn_seek_plus);
        btnSeekPlusHour = findViewById(R.id.btn_seek_plus_hour);
        btnPlayStop = findViewById(R.id.btn_play_stop);

        btnPrevTrack = findViewById(R.id.btn_prev_track);
        btnNextTrack = findViewById(R.id.btn_next_track);
        
        // TV mode comes from the UI mode type bits of the current configuration.
        isTelevision = (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK) == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
        
        if (isTelevision) {
            // Focus listeners for the player buttons on TV
            View[] tvButtons = {btnSeekMinusHour, btnSeekMinus, btnPrevTrack, btnPlayStop, btnNextTrack, btnSeekPlus, btnSeekPlusHour};
            for (View b : tvButtons) {
                if (b != null) {
                    b.setOnFocusChangeListener(new FocusChangeHandler(0));
                }
            }
            
            // Увеличиваем кнопки на ТВ
            float scale = getResources().getDisplayMetrics().density;
            // Converts dp to pixels with the screen density. At a density of 2.0 the buttons
            // become 104 px, the play button 160 px and the side margins 16 px.
            int size = Math.round(52 * scale);
            int playSize = Math.round(80 * scale);
            int margin = Math.round(8 * scale);
            
            View[] btnsToResize = {btnSeekMinusHour, btnSeekMinus, btnPrevTrack, btnPlayStop, btnNextTrack, btnSeekPlus, btnSeekPlusHour};
            for (View b : btnsToResize) {
                if (b != null) {
                    ViewGroup.LayoutParams lp = b.getLayoutParams();
                    int targetSize = (b == btnPlayStop) ? playSize : size;
                    lp.width = targetSize;
                    lp.height = targetSize;
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) lp).setMarginStart(margin);
                        ((ViewGroup.MarginLayoutParams) lp).setMarginEnd(margin);
                    }
                    b.setLayoutParams(lp);
                    
                    // Добавляем обводку фокуса
                    b.setForeground(getDrawable(R.drawable.focus_ring));
                    
                    // Убираем внутренние отступы и делаем кнопку круглой
                    if (b instanceof MaterialButton) {
                        MaterialButton mb = (MaterialButton) b;
                        mb.setPadding(0, 0, 0, 0);
                        mb.setTextSize(14);
                        // A radius of half the 52 dp side makes each square MaterialButton a
                        // circle. The play button is a FloatingActionButton, so this branch skips
                        // it.
                        mb.setCornerRadius(size / 2);
                    }
                }
            }
            // Play-кнопка (FAB): размер через setCustomSize и круглая форма
            if (btnPlayStop != null) {
                btnPlayStop.setCustomSize(playSize);
                btnPlayStop.setMaxImageSize(Math.round(36 * scale));
                FloatingActionButton fab = btnPlayStop;
                // A relative size of 0.5 sets every corner radius to half the button's shorter
                // side, giving a circular FAB at any custom size.
                RelativeCornerSize half = new RelativeCornerSize(0.5f);
                ShapeAppearanceModel.Builder shapeBuilder = fab.getShapeAppearanceModel().toBuilder();
                shapeBuilder.setTopLeftCornerSize(half);
                shapeBuilder.setTopRightCornerSize(half);
                shapeBuilder.setBottomRightCornerSize(half);
                shapeBuilder.setBottomLeftCornerSize(half);
                fab.setShapeAppearanceModel(shapeBuilder.build());
            }

            // Выносим SeekBar из ряда с кнопками в родительский LinearLayout над этим рядом
            if (seekBar != null && seekBar.getParent() instanceof LinearLayout) {
                if (((View)seekBar.getParent()).getParent() instanceof LinearLayout) {
                    LinearLayout seekBarRow = (LinearLayout) seekBar.getParent();
                    LinearLayout playerControls = (LinearLayout) seekBarRow.getParent();
                    
                    seekBarRow.removeView(seekBar);
                    
                    LinearLayout.LayoutParams sbLp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    sbLp.topMargin = Math.round(4 * scale);
                    sbLp.bottomMargin = Math.round(4 * scale);
                    
                    int seekBarRowIndex = playerControls.indexOfChild(seekBarRow);
                    playerControls.addView(seekBar, seekBarRowIndex, sbLp);
                    
                    // With the seek bar out of the focus order, D-pad left and right move only
                    // between the player buttons.
                    seekBar.setFocusable(false);
                    
                    // Центрируем ряд кнопок
                    seekBarRow.setGravity(android.view.Gravity.CENTER);
                }
            }
            
            // Гарантируем замыкание крайних кнопок
            if (btnSeekMinusHour != null) btnSeekMinusHour.setNextFocusLeftId(btnSeekMinusHour.getId());
            if (btnSeekPlusHour != null) btnSeekPlusHour.setNextFocusRightId(btnSeekPlusHour.getId());
            
            // Отключаем обрезание обводок фокуса кнопок
            if (btnPlayStop != null && btnPlayStop.getParent() != null) {
                // Turns off clipping on each ancestor of the play button up to playerBar, so focus
                // rings drawn outside a button's bounds stay visible. The loop also ends if a
                // parent is not a ViewGroup.
                ViewParent vp = btnPlayStop.getParent();
                while (vp instanceof ViewGroup) {
                    ((ViewGroup) vp).setClipChildren(false);
                    ((ViewGroup) vp).setClipToPadding(false);
                    if (vp == playerBar) break;
                    vp = vp.getParent();
                }
            }

            // Снимаем фокус с названия текущего трека
            View tv = findViewById(R.id.now_playing);
            if (tv != null) {
                tv.setFocusable(false);
                tv.setFocusableInTouchMode(false);
                // The view is selected without taking focus; a TextView needs to be selected or
                // focused for a marquee to scroll.
                tv.setSelected(true);
            }
        }
        
        RadioServiceHolder.initialize();
        
        // Car mode is true on an automotive device or in car UI mode. Ads below are set up only
        // when neither car nor TV mode applies.
        boolean isCar = getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) || 
                        (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_CAR;

        if (isTelevision) {
            View bannerContainer = findViewById(R.id.adContainer);
            if (bannerContainer != null) bannerContainer.setVisibility(View.GONE);
        }

        if (!isCar && !isTelevision) {
            LinearLayout bannerDest = findViewById(R.id.adContainer);
            if (bannerDest != null) {
                try {
                    // Any exception while building the banner is swallowed, so an ad failure never
                    // stops the screen from opening.
                    new YandexBannerController(bannerDest, this).createAndShowBanner();
                } catch (Exception ignored) {}
            }
            // Preload interstitial
            InterstitialManager.getInstance(this).loadAd();
        }
        
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));

        // The adapter starts empty with no selected row; loadDay later swaps in the tracks list.
        adapter = new TrackAdapter();
        adapter.items = new ArrayList<>();
        adapter.selectedPosition = -1;
        adapter.activity = this;
        trackList.setLayoutManager(new LinearLayoutManager(this));
        trackList.setAdapter(adapter);
        trackList.setHasFixedSize(true);
        trackList.setNestedScrollingEnabled(false);
        trackList.setItemViewCacheSize(20);

        if (!isCar && !isTelevision) {
            android.content.SharedPreferences prefs = getSharedPreferences("ad_settings", MODE_PRIVATE);
            // The native ad loads only once the current time reaches the stored cutoff. A missing
            // key reads as 0, so it loads whenever no cutoff was ever saved.
            long disabledUntil = prefs.getLong("disabled_until", 0);
            if (System.currentTimeMillis() >= disabledUntil) {
                try {
                    new NativeAdLoader(this).loadAd(
                            new AdRequest.Builder("R-M-XXXXXXXX-X").build(),
                            new NativeAdCallback(7, this));
                } catch (Exception e) {
                    android.util.Log.e("ArchiveActivity", "Native ad load error", e);
                }
            }
        }

        // Sequential dates (descending): last 15 days
        Calendar cal = Calendar.getInstance();
        // The yyyyMMdd key is what the click listener and loadDay receive. The day number and the
        // Russian short month name are only the button label.
        SimpleDateFormat sdfFull = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat sdfDay = new SimpleDateFormat("d", Locale.US);
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM", new Locale("ru"));

        String firstDay = null;
        // Builds 15 buttons from today backwards, stepping the calendar back one day at the end of
        // each pass. Child 0 is therefore today, and firstDay holds its key.
        for (int i = 0; i < 15; i++) {
            String fullDate = sdfFull.format(cal.getTime());
            String dayNum = sdfDay.format(cal.getTime());
            String month = sdfMonth.format(cal.getTime());
            
            Button dayBtn = new Button(this);
            dayBtn.setText(dayNum + "\n" + month);
            dayBtn.setTextSize(12);
            dayBtn.setAllCaps(false);
            dayBtn.setGravity(android.view.Gravity.CENTER);
            dayBtn.setBackgroundTintList(null);
            dayBtn.setBackgroundResource(R.drawable.day_card_bg);
            dayBtn.setTextColor(0xFF333333);
            dayBtn.setPadding(24, 12, 24, 12);
            
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 10, 0);
            dayBtn.setLayoutParams(lp);
            
            dayBtn.setOnClickListener(new DayClickListener(this, dayBtn, fullDate, 0));
            daysContainer.addView(dayBtn);
            
            if (i == 0) {
                firstDay = fullDate;
            }
            cal.add(Calendar.DAY_OF_YEAR, -1);
        }

        // Load first day and style its day button
        if (firstDay != null) {
            // The first button is given the active style by hand because no click happens on it at
            // start.
            if (daysContainer.getChildCount() > 0) {
                Button firstBtn = (Button) daysContainer.getChildAt(0);
                firstBtn.setBackgroundResource(R.drawable.day_card_active_bg);
                firstBtn.setTextColor(0xFFFFFFFF);
            }
            loadDay(firstDay);
        }

        // Controls
        btnSeekMinusHour.setOnClickListener(new ArchiveClickListener(this, 1));
        btnSeekMinus.setOnClickListener(new ArchiveClickListener(this, 2));
        btnSeekPlus.setOnClickListener(new ArchiveClickListener(this, 3));
        btnSeekPlusHour.setOnClickListener(new ArchiveClickListener(this, 4));
        btnPlayStop.setOnClickListener(new ArchiveClickListener(this, 5));
        if (btnPrevTrack != null) btnPrevTrack.setOnClickListener(new ArchiveClickListener(this, 6));
        if (btnNextTrack != null) btnNextTrack.setOnClickListener(new ArchiveClickListener(this, 0));

        seekBar.setOnSeekBarChangeListener(new SeekBarHandler(0, this));

        // Search
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // The first call starts the 500 ms polling loop.
        updateProgress();
    }

    /**
     * Resets the screen for a new day: it empties the shared track list, hides the player bar and
     * shows a non-clickable loading text. The fetch then runs in a BackgroundTask on a new thread,
     * so the network wait stays off the main thread.
     */
    public final void loadDay(String day) {
        currentDay = day;
        tracks.clear();
        adapter.items = tracks;
        adapter.notifyDataSetChanged();
        playerBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.loading);
        loadingText.setOnClickListener(null);
        loadingText.setClickable(false);

        new Thread(new BackgroundTask(this, day, 3)).start();
    }

    /**
     * Reads the first "T" plus six digits as hh, mm and ss: "xT013005" gives 3600 + 1800 + 5 =
     * 5405. A null or empty string, or one with no match, gives 0.
     */
    public static int parseTimeToSeconds(String s) {
        if (s == null || s.isEmpty()) return 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("T(\\d{2})(\\d{2})(\\d{2})").matcher(s);
        if (m.find()) {
            int h = Integer.parseInt(m.group(1));
            int min = Integer.parseInt(m.group(2));
            int sec = Integer.parseInt(m.group(3));
            return h * 3600 + min * 60 + sec;
        }
        return 0;
    }

    /**
     * Same parsing as parseTimeToSeconds, applied to a track's fileName, which must not be null.
     * It gives the start time of the file that contains the track.
     */
    public static int trackStartSeconds(ArchiveTrack track) {
        String fileName = track.fileName;
        Matcher m = Pattern.compile("T(\\d{2})(\\d{2})(\\d{2})").matcher(fileName);
        if (m.find()) {
            int h = Integer.parseInt(m.group(1));
            int min = Integer.parseInt(m.group(2));
            int sec = Integer.parseInt(m.group(3));
            return h * 3600 + min * 60 + sec;
        }
        return 0;
    }

    /**
     * Highlights the track and shows the player bar right away, before the service reacts. A track
     * that is not in tracks (by indexOf) is ignored.
     */
    public final void playTrack(ArchiveTrack track, int targetSeconds) {
        try {
            int index = tracks.indexOf(track);
            if (index < 0) return;
            manuallySelected = true;
            playingIndex = index;
            adapter.setPlayingPosition(index);
            
            nowPlaying.setText(track.title);
            playerBar.setVisibility(View.VISIBLE);
            updatePlayIcon(true);
            seekBar.setProgress(0);

            // A negative target means start at the track's own offset inside its file. A track at
            // 12:15:30 in a file starting at T120000 gives 44130 - 43200 = 930 s. Adding 86400
            // before the modulo keeps a result that crosses midnight positive.
            if (targetSeconds < 0) {
                int trackStart = trackStartSeconds(track);
                targetSeconds = (track.startSeconds() - trackStart + 86400) % 86400;
            }

            RadioService service = getService();
            if (service != null) {
                String day = currentDay;
                // The service receives a copy, so a later loadDay that clears tracks does not
                // change the list it plays from.
                ArrayList<ArchiveTrack> snapshot = new ArrayList<>(tracks);
                
                if (index >= 0 && index < snapshot.size()) {
                    ArchiveTrack t = snapshot.get(index);
                    service.playArchiveTrack(day, t.fileName, t.title, t.time, snapshot, index, targetSeconds);
                }
            } else {
                Intent i = new Intent(this, RadioService.class).setAction(".ACTION_PLAY")
                        .putExtra("com.app.classsicradio.extra.ARCHIVE_DAY", currentDay)
                        .putExtra("com.app.classsicradio.extra.ARCHIVE_FILE", track.fileName)
                        .putExtra("com.app.classsicradio.extra.ARCHIVE_TITLE", track.title)
                        .putExtra("com.app.classsicradio.extra.ARCHIVE_TIME", track.time);
                ContextCompat.startForegroundService(this, i);
            }

            // A one-time ArchiveRunnable with code 3 runs 2.5 s after playback is requested. Any
            // exception in this method is logged and reported with a short toast.
            handler.postDelayed(new ArchiveRunnable(this, 3), 2500);
        } catch (Exception e) {
            android.util.Log.e("ArchiveActivity", "Failed to play track", e);
            android.widget.Toast.makeText(this, R.string.error_something_wrong, android.widget.Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static RadioService getService() {
        // Returns null unless RadioService.isRunning is set, so every caller has to handle null.
        return RadioService.isRunning ? RadioServiceHolder.service : null;
    }

    public final boolean isPlayingArchive() {
        RadioService s = getService();
        // True only when the service is in archive mode on the day shown here, so browsing another
        // day stops the progress updates.
        return s != null && s.archiveMode && currentDay.equals(s.archiveDay);
    }

    /** Start time (seconds in day) of the playing archive file, or of the selected track */
    public final int getCurrentOffset() {
        RadioService s = getService();
        if (s != null && s.archiveMode) {
            return parseTimeToSeconds(s.archiveFileName);
        }
        if (playingIndex >= 0 && playingIndex < tracks.size()) {
            return trackStartSeconds(tracks.get(playingIndex));
        }
        return 0;
    }

    /** Jump forward/backward within current track by deltaSec seconds (with cross-track if needed) */
    public final void seekBy(int deltaSec) {
        RadioService s = getService();
        if (s == null || !isPlayingArchive()) return;
        long dur = s.getDurationMs();
        if (dur <= 0) return;

        long pos = s.archiveMode && s.player != null ? s.player.getCurrentPosition() : 0;
        int filePosSec = (int) pos / 1000;
        int currentOffsetSec = getCurrentOffset();
        int currentAbsoluteTime = (currentOffsetSec + filePosSec + deltaSec + 86400) % 86400;
        
        int targetIndex = -1;
        for (int i = 0; i < tracks.size(); i++) {
            if (currentAbsoluteTime >= tracks.get(i).startSeconds()) {
                targetIndex = i;
            } else {
                break;
            }
        }
        
        if (targetIndex >= 0) {
            ArchiveTrack t = tracks.get(targetIndex);
            int trackStart = trackStartSeconds(t);
            // targetSeekMs counts seconds into the target track's file. It is multiplied by 1000
            // for seekTo and passed unchanged to playTrack as seconds.
            int targetSeekMs = (currentAbsoluteTime - trackStart + 86400) % 86400;
            
            // If the target lies in the file already playing, the player seeks in place and the
            // media session is updated. Otherwise playTrack switches files.
            if (t.fileName.equals(s.archiveFileName)) {
                long targetMs = targetSeekMs * 1000L;
                if (s.archiveMode && s.player != null) {
                    s.player.seekTo(Math.max(0, targetMs));
                    s.updateMediaSessionState();
                }
            } else {
                playTrack(t, targetSeekMs);
            }
        }
    }

    /**
     * Uses media3 session drawables and does nothing if the button is missing.
     */
    public final void updatePlayIcon(boolean playing) {
         if (btnPlayStop == null) return;
         btnPlayStop.setImageResource(playing ? androidx.media3.session.R.drawable.media3_icon_pause : androidx.media3.session.R.drawable.media3_icon_play);
    }

    /**
     * Playback stops only when the service is in archive mode, and errors while stopping are
     * ignored so the exit still goes ahead. TV finishes at once; other devices hand an
     * ArchiveRunnable with code 0 to the interstitial manager's showAd.
     */
    public final void stopAndExit() {
        try {
            RadioService s = getService();
            if (s != null && s.archiveMode) {
                s.stopPlayback();
            }
        } catch (Exception ignored) {}
        
        // On Android TV, skip interstitial and close
        if (isTelevision) {
            finish();
            return;
        }
        
        InterstitialManager.getInstance(this).showAd(this, new ArchiveRunnable(this, 0));
    }
}
