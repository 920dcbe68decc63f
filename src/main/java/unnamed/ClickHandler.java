/*
 * One click listener shared by the main screen's controls, where kind picks the behaviour. Kind 0
 * counts rapid taps and, on the fifth, turns ads off for five minutes. Kind 1 opens the
 * sleep-timer dialog, either to stop a running timer or to set a new one. Kind 2 toggles audio
 * recording and shows or clears a tip beside the record icon. Kinds 3 to 5 open other screens, and
 * any other kind shows a volume dialog. Every branch reads and writes state kept on MainActivity,
 * such as the tap counter, preference helpers, the recorder and the tips manager.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.congrats.CongratulationActivity;
import com.app.mer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 5 select fixed actions, and every other value, negatives
     * included, gets the volume dialog.
     */
    public final int kind;
    public final MainActivity activity;

    public ClickHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                // Gap since the previous tap. lastActionTime is updated before the check, so each
                // tap opens a new window measured from itself.
                long j = currentTimeMillis - mainActivity.lastActionTime;
                mainActivity.lastActionTime = currentTimeMillis;
                // A gap over 1500 ms starts a new series at 1; otherwise the count grows. Example:
                // taps 1 s apart give counts 1, 2, 3, 4, 5 and trigger on the fifth, but a 2 s
                // pause before the fifth resets the count to 1.
                if (j > 1500) {
                    mainActivity.tapCount = 1;
                } else {
                    mainActivity.tapCount++;
                }
                if (mainActivity.tapCount >= 5) {
                    // Reset so the series after a trigger starts again from nothing.
                    mainActivity.tapCount = 0;
                    // The ad preference helper is created lazily on first use. A disabled_until
                    // cutoff of now plus 300000 ms, five minutes, is then saved.
                    if (mainActivity.adPrefs == null) {
                        mainActivity.adPrefs = new AdPrefs(mainActivity);
                    }
                    ((SharedPreferences) mainActivity.adPrefs.prefs).edit().putLong("disabled_until", System.currentTimeMillis() + 300000).apply();
                    Toast.makeText(mainActivity, R.string.ads_off_message, Toast.LENGTH_SHORT).show();
                    View findViewById = mainActivity.findViewById(R.id.adContainer);
                    if (findViewById != null) {
                        // Gone, so the container also stops taking up layout space.
                        findViewById.setVisibility(View.GONE);
                    }
                    // Any exception from destroy is ignored, so the controller field is still set
                    // to null.
                    YandexBannerController yandexBannerController = mainActivity.adController;
                    if (yandexBannerController != null) {
                        try {
                            yandexBannerController.destroy();
                        } catch (Exception unused) {
                        }
                        mainActivity.adController = null;
                    }
                    // Posted on the main handler with the same 300000 ms delay as the saved
                    // cutoff.
                    mainActivity.mainHandler.postDelayed(new MainRunnable(mainActivity, 3), 300000L);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                // With a timer already running, the dialog offers to cancel or close it; otherwise
                // it lets the user set a new one.
                if (((SharedPreferences) mainActivity2.prefsHelper.prefs).getBoolean("isTimerOn", false)) {
                    long j2 = ((SharedPreferences) mainActivity2.prefsHelper.prefs).getLong("sleepTime", 0L);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mainActivity2);
                    materialAlertDialogBuilder.setTitle(R.string.timer_stop_title);
                    materialAlertDialogBuilder.setMessage(R.string.timer_will_stop);
                    // Remaining time is the saved sleepTime minus now, in ms. Example: sleepTime
                    // 1000000 and now 400000 give 600000. A past sleepTime gives a negative value,
                    // which is passed on as is.
                    SleepTimerCountdown countdown = new SleepTimerCountdown(mainActivity2, j2 - currentTimeMillis2);
                    materialAlertDialogBuilder.setNegativeButton(R.string.timer_cancel, new ActionClickListener(mainActivity2, countdown, 1));
                    materialAlertDialogBuilder.setPositiveButton(R.string.timer_close, new ExitClickListener(mainActivity2, 1));
                    mainActivity2.timerDialog = materialAlertDialogBuilder.create();
                    // The same countdown instance goes to the cancel listener and to the show
                    // listener, so both work on one object.
                    mainActivity2.timerDialog.setOnShowListener(new TimerShowListener(countdown));
                    mainActivity2.timerDialog.show();
                    return;
                }
                MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(mainActivity2);
                materialAlertDialogBuilder2.setTitle(R.string.timer_title);
                materialAlertDialogBuilder2.setMessage(R.string.timer_set_message);
                LinearLayout linearLayout = new LinearLayout(mainActivity2);
                linearLayout.setPadding(40, 10, 40, 10);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);
                SeekBar seekBar = new SeekBar(mainActivity2);
                // The bar runs from 0 to 60 and starts at 0, matching the zero text set on the
                // label below; the label is handed to the bar's listener.
                seekBar.setMax(60);
                seekBar.setProgress(0);
                TextView textView = new TextView(mainActivity2);
                textView.setText(mainActivity2.getString(R.string.timer_minutes_zero));
                textView.setPadding(40, 0, 0, 0);
                linearLayout.addView(seekBar);
                linearLayout.addView(textView);
                materialAlertDialogBuilder2.setView(linearLayout);
                seekBar.setOnSeekBarChangeListener(new TimerSeekBarListener(mainActivity2, textView));
                // Set sits on the negative button and cancel on the positive one. The set listener
                // captures the seek bar to read the chosen value.
                materialAlertDialogBuilder2.setNegativeButton(R.string.timer_set, new ActionClickListener(mainActivity2, seekBar, 0));
                materialAlertDialogBuilder2.setPositiveButton(R.string.cancel, new AboutClickListener(1));
                materialAlertDialogBuilder2.show();
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                // Built on every click, though only the start path reads it.
                TipSpec tipSpec = new TipSpec(mainActivity3, mainActivity3.recordIcon, (ViewGroup) mainActivity3.findViewById(R.id.main), mainActivity3.getString(R.string.recording_started));
                // started tracks this toggle: when false, a click tries to start recording; when
                // true, it tries to stop.
                if (!mainActivity3.started) {
                    // Recording needs playback to be running; otherwise a toast is shown and
                    // nothing changes.
                    if (!mainActivity3.isPlaying()) {
                        Toast.makeText(mainActivity3, R.string.recording_start_radio_first, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AudioRecorder recorder = mainActivity3.audioRecorder;
                    // With no recorder the click does nothing, not even the icon change.
                    if (recorder != null) {
                        // A second start only logs a warning, but the code after this block still
                        // sets started and shows the tip.
                        if (recorder.recording) {
                            Log.w("Audio Recorder", "Recording is already in progress.");
                        } else {
                            try {
                                // Recording work runs on its own thread. recording is set only
                                // after start() returns, so a start that throws leaves it false
                                // and is only logged.
                                Thread thread = new Thread(new TaskRunnable(13, recorder));
                                recorder.thread = thread;
                                thread.start();
                                recorder.recording = true;
                            } catch (Exception e) {
                                Log.e("Audio Recorder", "Error starting recording", e);
                            }
                        }
                        mainActivity3.started = true;
                        mainActivity3.recordIcon.setImageResource(R.drawable.mic_filled);
                        TipsManager tipsManager = mainActivity3.tipsManager;
                        Context context = tipSpec.context;
                        View view2 = tipSpec.anchor;
                        ViewGroup viewGroup = tipSpec.root;
                        CharSequence charSequence = tipSpec.text;
                        int i = tipSpec.tint;
                        int i2 = tipSpec.alignment;
                        int i3 = tipSpec.textAppearance;
                        HashMap hashMap = tipsManager.views;
                        // A null anchor or root yields no tip. An anchor that already has a tip
                        // reuses the stored view, looked up by the anchor's id.
                        if (view2 == null) {
                            Log.e("zi", "Unable to create a tip, anchor view is null");
                            view = null;
                        } else if (viewGroup == null) {
                            Log.e("zi", "Unable to create a tip, root layout is null");
                            view = null;
                        } else if (hashMap.containsKey(view2.getId())) {
                            view = (View) hashMap.get(view2.getId());
                        } else {
                            TextView textView2 = new TextView(context);
                            textView2.setText(charSequence);
                            // The tip is added hidden so it can be positioned
                            // first, and the animation below makes it visible.
                            textView2.setVisibility(View.INVISIBLE);
                            // Alignment 1 maps to START, 2 maps to END, and
                            // any other value stays centred.
                            int i4 = Gravity.CENTER;
                            if (i2 != 1) {
                                if (i2 == 2) {
                                    i4 = Gravity.END;
                                }
                            } else {
                                i4 = Gravity.START;
                            }
                            textView2.setGravity(i4);
                            textView2.setTextAppearance(i3);
                            Preconditions.isRtl();
                            // The background is a downward arrow drawable, tinted with the spec's
                            // colour when it loads.
                            Drawable drawable = textView2.getContext().getResources().getDrawable(R.drawable.tooltip_arrow_down, null);
                            if (drawable != null) {
                                drawable.setTint(i);
                            }
                            textView2.setBackground(drawable);
                            // Wrapped to its text: a FrameLayout root would stretch a tip added
                            // without sizes over the whole screen.
                            viewGroup.addView(textView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            new Point();
                            int[] iArr = new int[2];
                            view2.getLocationOnScreen(iArr);
                            int i5 = iArr[0];
                            view2.getWidth();
                            int i6 = iArr[1];
                            view2.getHeight();
                            int[] iArr2 = new int[2];
                            viewGroup.getLocationOnScreen(iArr2);
                            int i7 = iArr2[0];
                            viewGroup.getWidth();
                            viewGroup.getHeight();
                            textView2.measure(-2, -2);
                            Point point = new Point();
                            int measuredWidth = textView2.getMeasuredWidth();
                            view = null;
                            // Centres the tip over the anchor: anchor left plus half the spare
                            // width. Example: an anchor at x 100 that is 200 wide, with an 80-wide
                            // tip, gives 100 + (200 - 80) / 2 = 160.
                            point.x = ((view2.getWidth() - measuredWidth) / 2) + i5;
                            ViewGroup.LayoutParams layoutParams = textView2.getLayoutParams();
                            // The root's content width, leaving out its left and right padding.
                            int width = (viewGroup.getWidth() - viewGroup.getPaddingLeft()) - viewGroup.getPaddingRight();
                            // When the tip is wider than the root's content area, it is pinned to
                            // the root's left padding edge. It is then remeasured at exactly that
                            // width so the text wraps.
                            if (textView2.getMeasuredWidth() > width) {
                                point.x = i7 + viewGroup.getPaddingLeft();
                                layoutParams.width = width;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                textView2.setLayoutParams(layoutParams);
                                textView2.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), -2);
                            }
                            // Places the tip's bottom edge on the anchor's top edge, so the tip
                            // sits directly above it.
                            point.y = i6 - textView2.getMeasuredHeight();
                            Preconditions.isRtl();
                            int i9 = point.x;
                            int i10 = point.y;
                            point.x = i9;
                            point.y = i10;
                            // The root's padding is taken off the target point, and the tip's
                            // current screen position is then subtracted to get the translation
                            // deltas.
                            point.x = i9 - viewGroup.getPaddingLeft();
                            point.y -= viewGroup.getPaddingTop();
                            int[] iArr3 = new int[2];
                            textView2.getLocationOnScreen(iArr3);
                            int i11 = iArr3[0];
                            textView2.getWidth();
                            int i12 = iArr3[1];
                            textView2.getHeight();
                            int i13 = point.x - i11;
                            int i14 = point.y - i12;
                            // In right-to-left layouts the x shift is negated.
                            if (!Preconditions.isRtl()) {
                                textView2.setTranslationX(i13);
                            } else {
                                textView2.setTranslationX(-i13);
                            }
                            textView2.setTranslationY(i14);
                            // A tap on the tip hides it.
                            textView2.setOnClickListener(tipsManager);
                            int id = view2.getId();
                            textView2.setTag(Integer.valueOf(id));
                            // Stored under the anchor id, so the next start on the same anchor
                            // reuses this view instead of adding another.
                            hashMap.put(id, textView2);
                            view = textView2;
                        }
                        // New and reused tips are both faded and scaled from 0 to 1 with an
                        // overshoot, over the manager's duration.
                        if (view != null) {
                            TipAnimator tipAnimator = tipsManager.config;
                            long j3 = tipsManager.duration;
                            Objects.requireNonNull(tipAnimator);
                            view.setAlpha(0.0f);
                            view.setVisibility(View.VISIBLE);
                            ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
                            ofPropertyValuesHolder.setDuration(j3);
                            ofPropertyValuesHolder.setInterpolator(new OvershootInterpolator());
                            ofPropertyValuesHolder.start();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                // Stop path: it runs only when a recorder exists and is recording; otherwise the
                // click does nothing and started stays true.
                AudioRecorder activeRecorder = mainActivity3.audioRecorder;
                if (activeRecorder != null && activeRecorder.recording) {
                    mainActivity3.audioRecorder.stop();
                    mainActivity3.started = false;
                    Toast.makeText(mainActivity3, R.string.recording_ended, Toast.LENGTH_SHORT).show();
                    TipsManager activeTips = mainActivity3.tipsManager;
                    HashMap shownTips = activeTips.views;
                    if (!shownTips.isEmpty()) {
                        // Iterates over a copy of the entries, so changes made to the map during
                        // hideTip would not break the loop.
                        ArrayList entries = new ArrayList<>(shownTips.entrySet());
                        int size = entries.size();
                        int index = 0;
                        while (index < size) {
                            Object entry = entries.get(index);
                            index++;
                            activeTips.hideTip((View) ((Map.Entry) entry).getValue(), false);
                        }
                    }
                    // Cleared after hiding, so the next start creates fresh tips.
                    shownTips.clear();
                    mainActivity3.recordIcon.setImageResource(R.drawable.mic_simple);
                    return;
                }
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                // Cases 3 to 5 only start another activity from the main screen.
                mainActivity4.startActivity(new Intent(mainActivity4, RecordingsActivity.class));
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.startActivity(new Intent(mainActivity5, ArchiveActivity.class));
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                mainActivity6.startActivity(new Intent(mainActivity6, CongratulationActivity.class));
                return;
            default:
                MainActivity mainActivity7 = this.activity;
                MaterialAlertDialogBuilder materialAlertDialogBuilder3 = new MaterialAlertDialogBuilder(mainActivity7);
                materialAlertDialogBuilder3.setTitle(R.string.volume_title);
                materialAlertDialogBuilder3.setMessage(R.string.volume_message);
                // The seek bar runs from 0 to the music stream's
                // max and starts at the current level.
                AudioManager audioManager = (AudioManager) mainActivity7.getSystemService(Context.AUDIO_SERVICE);
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SeekBar seekBar2 = new SeekBar(mainActivity7);
                seekBar2.setMax(streamMaxVolume);
                seekBar2.setProgress(streamVolume);
                // Moves of the bar go to a SeekBarChangeHandler of kind 1, which holds the audio
                // manager.
                seekBar2.setOnSeekBarChangeListener(new SeekBarChangeHandler(1, audioManager));
                materialAlertDialogBuilder3.setView(seekBar2);
                AboutClickListener okListener = new AboutClickListener(2);
                materialAlertDialogBuilder3.setPositiveButton("OK", okListener);
                materialAlertDialogBuilder3.show();
                return;
        }
    }
}
