/*
 * Handles a dialog button click by running one of four actions chosen by id: 0 schedules the
 * sleep-timer alarm, 1 cancels it, 2 saves a theme colour, and any other id deletes a recording.
 * The constructor's activity and argument are cast differently for each id, so each id needs its
 * matching pair. Ids 0–2 need a MainActivity, with a SeekBar, a SleepTimerCountdown or an int
 * array. Other ids need a RecordingsActivity and a Recording. Ids 0 and 1 share the stored request
 * code: one saves it, the other reads it back to rebuild and cancel the same alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.models.Recording;
import com.app.classsicradio.utils.SleepTimeReceiver;
import com.app.mer.R;

import java.io.File;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; it also fixes what types the activity and argument must have.
     */
    public final int id;
    public final AppCompatActivity activity;
    /**
     * Its runtime type depends on id, so a mismatch fails with ClassCastException on the click,
     * not at construction.
     */
    public final Object argument;

    public ActionClickListener(AppCompatActivity activity, Object argument, int id) {
        this.id = id;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.argument;
        AppCompatActivity baseActivity = this.activity;
        // Stays 0 if the time string fails to match, in which case the alarm is set for the
        // current time.
        long delayMillis = 0;
        switch (this.id) {
            case 0:
                MainActivity mainActivity = (MainActivity) baseActivity;
                SeekBar seekBar = (SeekBar) obj;
                // The seek bar value is formatted as "hh:mm" and converted to a delay in milliseconds
                String hours = String.valueOf(seekBar.getProgress() / 60);
                String minutes = String.valueOf(seekBar.getProgress() % 60);
                // Each part is zero-padded to two digits, e.g. progress 75 gives hours "1" and
                // minutes "15", so time is "01:15".
                String time = StringsHelper.concat(hours.length() == 1 ? "0".concat(hours) : hours, ":", minutes.length() == 1 ? "0".concat(minutes) : minutes);
                // The formatted string never holds a backslash, so the second pattern is used; its
                // dot matches the colon.
                Matcher matcher = (time.contains("\\:") ? Pattern.compile("(\\d+):(\\d+)") : Pattern.compile("(\\d+).(\\d+)")).matcher(time);
                if (matcher.matches()) {
                    // The hour value is widened to long before multiplying; for "01:15" this is
                    // 1*3600000 + 15*60000 = 4500000 ms.
                    delayMillis = (((long) Integer.parseInt(matcher.group(1))) * 3600000) + (Integer.parseInt(matcher.group(2)) * 60000);
                }
                long triggerAt = System.currentTimeMillis() + delayMillis;
                // A request code from 0 to 99 is saved with the trigger time so the cancel branch
                // can rebuild a matching PendingIntent.
                int requestCode = new Random().nextInt(100);
                mainActivity.prefsHelper.saveSleepTimer(Boolean.TRUE, triggerAt, requestCode);
                int sdkInt = Build.VERSION.SDK_INT;
                // FLAG_IMMUTABLE is only added from Android O upward here; FLAG_ONE_SHOT is set on
                // every version.
                int flags = sdkInt < Build.VERSION_CODES.O ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
                Intent alarmIntent = new Intent(mainActivity, SleepTimeReceiver.class);
                PendingIntent broadcast = PendingIntent.getBroadcast(mainActivity.getApplicationContext(), requestCode, alarmIntent, flags);
                AlarmManager alarmManager = (AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE);
                // From Android S, an app that may not schedule exact alarms falls back to the
                // inexact setAndAllowWhileIdle and returns early.
                if (sdkInt >= Build.VERSION_CODES.S) {
                    if (!alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
                        return;
                    }
                }
                // Reached below Android S or when exact alarms are allowed; RTC_WAKEUP fires at
                // wall-clock time even if the device sleeps.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
                return;
            case 1:
                MainActivity timerActivity = (MainActivity) baseActivity;
                CountDownTimer timer = (SleepTimerCountdown) obj;
                // Stops the on-screen countdown before the stored state and the alarm are cleared.
                timer.cancel();
                // Read the stored request code before saveSleepTimer resets it to 0, or the cancel
                // would target the wrong PendingIntent.
                int sleepTimeId = ((SharedPreferences) timerActivity.prefsHelper.prefs).getInt("sleepTimeID", 0);
                timerActivity.prefsHelper.saveSleepTimer(Boolean.FALSE, 0L, 0);
                AlarmManager cancelAlarmManager = (AlarmManager) timerActivity.getSystemService(Context.ALARM_SERVICE);
                Intent cancelIntent = new Intent(timerActivity, SleepTimeReceiver.class);
                // The rebuilt PendingIntent uses the same receiver class and the stored request
                // code as the one scheduled, so AlarmManager can find and drop that alarm.
                PendingIntent cancelBroadcast = PendingIntent.getBroadcast(timerActivity.getApplicationContext(), sleepTimeId, cancelIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                if (cancelAlarmManager != null) {
                    cancelAlarmManager.cancel(cancelBroadcast);
                }
                // Cancels the PendingIntent itself as well, so it cannot fire again.
                cancelBroadcast.cancel();
                timerActivity.timerDialog.dismiss();
                return;
            case 2:
                MainActivity themeActivity = (MainActivity) baseActivity;
                int[] colors = (int[]) obj;
                // Choice 0 stores the default colour, whatever the array holds.
                if (which == 0) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) themeActivity.prefsHelper.editor;
                    editor.putInt("primary_color_res", R.color.default_theme_color);
                    editor.apply();
                    themeActivity.recreate();
                    return;
                }
                // The index is clamped to 0..8, so a choice of 12 reads colors[8]; the array needs
                // at least nine entries.
                int colorRes = colors[Math.max(0, Math.min(which, 8))];
                SharedPreferences.Editor colorEditor = (SharedPreferences.Editor) themeActivity.prefsHelper.editor;
                colorEditor.putInt("primary_color_res", colorRes);
                colorEditor.apply();
                // The activity is rebuilt after the new colour is applied to the preferences.
                themeActivity.recreate();
                return;
            default:
                RecordingsActivity recordingsActivity = (RecordingsActivity) baseActivity;
                Recording recording = (Recording) obj;
                // The list and adapter change only when File.delete reports success; on failure
                // they stay as they are and a failure toast is shown.
                if (new File(recording.getPath()).delete()) {
                    recordingsActivity.recordings.remove(recording);
                    recordingsActivity.recordingsAdapter.notifyDataSetChanged();
                    Toast.makeText(recordingsActivity, R.string.recording_deleted, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(recordingsActivity, R.string.recording_delete_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
