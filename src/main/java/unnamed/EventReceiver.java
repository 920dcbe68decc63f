/*
 * Reacts to phone-state and noisy-audio broadcasts by pausing or resuming RadioService, chosen by
 * kind.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.app.classsicradio.services.RadioService;

/**
 * RadioService's broadcast receivers. Kind 0 (phone state): a ringing or answered call pauses the
 * radio, and the end of the call resumes it if the call paused it. Kind 1 (audio becoming noisy,
 * e.g. headphones unplugged): pauses the radio.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final int kind;
    public final RadioService service;

    public EventReceiver(int kind, RadioService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                // service.paused marks a pause caused by a call, so only that pause is undone when
                // the call goes idle.
                if (service.paused) {
                    service.paused = false;
                    service.resumePlayback();
                }
            } else if (state != null && service.playRequested) {
                service.paused = true;
                service.pausePlayback();
            }
            return;
        }
        // Any kind other than 0 is treated as the noisy broadcast. This pause does not set paused,
        // so the end of a call will not resume it.
        if (service.playRequested) {
            service.pausePlayback();
        }
    }
}
