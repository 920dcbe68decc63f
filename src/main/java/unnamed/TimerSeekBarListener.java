/*
 * Rewrites the timer dialog's label each time the slider moves, whether by drag or from code. The
 * progress is formatted as minutes through a string resource. The touch start and stop callbacks
 * do nothing.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.app.classsicradio.activities.MainActivity;
import com.app.mer.R;

/** The timer dialog's label follows the slider's minutes. */
public final class TimerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final TextView label;

    public TimerSeekBarListener(MainActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress goes into the resource unchanged, with no offset or scaling. Example: 30 fills
        // the resource's argument with 30.
        label.setText(activity.getString(R.string.timer_minutes, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
