/*
 * Carries four untyped arguments and a kind that chooses which of eight actions run() performs
 * with them, so one class can be posted to threads or handlers for unrelated tasks. Kind 0
 * releases an AudioTrack and notifies a listener on that listener's handler. Kinds 1 to 6 cast the
 * arguments and forward them to analytics, request, link, action and event-reporting calls. Any
 * other kind initialises the SDK.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;

import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import yads.ActionListener;
import yads.ActionRunner;
import yads.EventReporter;
import yads.InitCallback;
import yads.LinkHandler;
import yads.ReportCallback;
import yads.ReportData;
import yads.ReportEvent;
import yads.RequestClient;
import yads.RequestSender;
import yads.ResponseCallback;
import yads.SdkConfig;
import yads.SdkInitializer;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        // Each case casts the fields to the types its target expects, so a kind paired with the
        // wrong arguments fails with ClassCastException when run, not when constructed.
        switch (this.kind) {
            case 0:
                // The body of DefaultAudioSink's private releaseAudioTrackAsync lambda, less the count
                // of pending releases that DefaultAudioSink keeps to itself.
                AudioTrack audioTrack = (AudioTrack) first;
                AudioSink.Listener listener = (AudioSink.Listener) second;
                Handler handler = (Handler) third;
                AudioSink.AudioTrackConfig config = (AudioSink.AudioTrackConfig) fourth;
                try {
                    // flush drops any queued audio before release frees the track.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The callback is in finally so it is attempted even if release throws, and it
                    // is skipped when there is no listener or the handler's thread has died.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(() -> listener.onAudioTrackReleased(config));
                    }
                }
                return;
            case 1:
                I0.a((I0) first, (String) second, (String) third, (String) fourth);
                return;
            case 2:
                O0.a((O0) first, (String) second, (String) third, (PluginErrorDetails) fourth);
                return;
            case 3:
                RequestSender.send((RequestClient) first, (String) second, (Map) third, (ResponseCallback) fourth);
                return;
            case 4:
                LinkHandler.open((LinkHandler) first, (String) second, (Action) third, (Function0) fourth);
                return;
            case 5:
                ActionRunner.execute((Action) first, (ActionRunner) second, (String) third, (ActionListener) fourth);
                return;
            case 6:
                ((EventReporter) first).report((ReportEvent) second, (ReportData) third, (ReportCallback) fourth);
                return;
            // Every kind outside 0 to 6, not only 7, runs SDK initialisation.
            default:
                SdkInitializer.initialize((SdkInitializer) first, (Context) second, (SdkConfig) third, (InitCallback) fourth);
                return;
        }
    }
}
