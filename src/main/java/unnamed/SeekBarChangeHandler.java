/*
 * Slider listener that writes the slider position straight into the music stream's volume.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

/** Kind 1: the volume dialog's slider sets the music stream's volume. */
public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final AudioManager audioManager;

    public SeekBarChangeHandler(int kind, AudioManager audioManager) {
        this.kind = kind;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used as the volume index, so the bar's max must match the stream's max
        // volume. Flags 0 means no system volume panel or sound. Changes made from code also set
        // the volume, because fromUser is not checked.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
