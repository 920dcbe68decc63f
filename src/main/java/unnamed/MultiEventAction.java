package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.app.classsicradio.activities.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.List;

import yads.CueBatch;
import yads.DeferredAction;
import yads.DeviceDetails;
import yads.ErrorHandler;
import yads.ErrorReporter;
import yads.EventFlags;
import yads.ImageListener;
import yads.ImageLoader;
import yads.ImageRequest;
import yads.IterationCallback;
import yads.LoadCoordinator;
import yads.LoadError;
import yads.LoadRequest;
import yads.MediaTrackGroup;
import yads.MetadataInfo;
import yads.PendingAction;
import yads.PlaybackEventCollector;
import yads.PlaybackEventListener;
import yads.PlaybackEventTime;
import yads.PlayerCommandSet;
import yads.PlayerHandle;
import yads.PlayerParameters;
import yads.QueuedAction;
import yads.SelectionParameters;
import yads.StateObserver;
import yads.StateSource;
import yads.StateWatcher;
import yads.TrackInfoFactory;
import yads.TrackSelectionHelper;
import yads.TrackSelectorParams;
import yads.VideoDimensions;

/**
 * Holds two captured values and a kind code. Each interface method reads kind to pick the static
 * helper that receives them. A kind that a method does not list falls to that method's default
 * branch. There the casts may throw ClassCastException if first and second have other types.
 */
public final class MultiEventAction implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, TaskCompletionListener, DeferredAction, PendingAction, IterationCallback, ImageListener, QueuedAction, TrackInfoFactory, ErrorHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here. first and second must match the types that the branch chosen by
     * kind casts them to.
     */
    public MultiEventAction(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispatch() {
        // Only kinds 14 and 15 have their own branches. Every other kind treats first as a
        // StateSource and second as a StateWatcher.
        int i = this.kind;
        Object target = this.second;
        switch (i) {
            case 14:
                StateObserver.notifyObserver((StateSource) this.first, (StateObserver) target);
                return;
            case 15:
                LoadCoordinator.startLoad((LoadCoordinator) this.first, (LoadRequest) target);
                return;
            default:
                StateWatcher.notifyWatcher((StateSource) this.first, (StateWatcher) target);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Kind 11 passes the listener to the HLS ads loader helper. Any other kind treats first as
        // an EventDispatcher and second as MediaLoadData.
        int i = this.kind;
        Object source = this.first;
        switch (i) {
            case 11:
                HlsInterstitialsAdsLoader.b((AdsMediaSource) source, (AdPlaybackState) this.second, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) source, (MediaLoadData) this.second, (MediaSourceEventListener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // ListenerSet calls this once per registered listener. first is the event time, second the
        // payload and obj the listener. Kinds 0 to 10 go to DefaultAnalyticsCollector, and kinds
        // 22 to 28 go to PlaybackEventCollector. Any kind not listed, 3 included, reaches
        // dispatchCueBatch.
        int i = this.kind;
        Object eventTime = this.first;
        Object payload = this.second;
        Object listener = obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) eventTime, (PlaybackParameters) payload, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) eventTime, (TrackSelectionParameters) payload, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) eventTime, (Player.Commands) payload, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) eventTime, (AudioAttributes) payload, (AnalyticsListener) listener);
                return;
            case 5:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) eventTime, (Metadata) payload, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) eventTime, (Tracks) payload, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) eventTime, (List) payload, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) eventTime, (DeviceInfo) payload, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) eventTime, (VideoSize) payload, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) eventTime, (CueGroup) payload, (AnalyticsListener) listener);
                return;
            case 22:
                PlaybackEventCollector.dispatchParameters((PlaybackEventTime) eventTime, (PlayerParameters) payload, (PlaybackEventListener) listener);
                return;
            case 23:
                PlaybackEventCollector.dispatchSelection((PlaybackEventTime) eventTime, (SelectionParameters) payload, (PlaybackEventListener) listener);
                return;
            case 24:
                PlaybackEventCollector.dispatchVideoSize((PlaybackEventTime) eventTime, (VideoDimensions) payload, (PlaybackEventListener) listener);
                return;
            case 25:
                PlaybackEventCollector.dispatchDeviceDetails((PlaybackEventTime) eventTime, (DeviceDetails) payload, (PlaybackEventListener) listener);
                return;
            case 26:
                PlaybackEventCollector.dispatchMetadata((PlaybackEventTime) eventTime, (MetadataInfo) payload, (PlaybackEventListener) listener);
                return;
            case 27:
                PlaybackEventCollector.dispatchCues((PlaybackEventTime) eventTime, (List) payload, (PlaybackEventListener) listener);
                return;
            case 28:
                PlaybackEventCollector.dispatchCommands((PlaybackEventTime) eventTime, (PlayerCommandSet) payload, (PlaybackEventListener) listener);
                return;
            default:
                PlaybackEventCollector.dispatchCueBatch((PlaybackEventTime) eventTime, (CueBatch) payload, (PlaybackEventListener) listener);
                return;
        }
    }

    /**
     * Forwards the decoded bitmap together with the captured request and loader.
     */
    public void onBitmap(Bitmap bitmap) {
        ImageLoader.deliverBitmap((ImageRequest) this.first, (ImageLoader) this.second, bitmap);
    }

    @Override
    public void onComplete(Task task) {
        // first must be the MainActivity and second the holder whose handler receives dialog
        // results.
        MainActivity mainActivity = (MainActivity) this.first;
        CallbackHolder holder = (CallbackHolder) this.second;
        ImageView imageView = MainActivity.backgroundImage;
        // When task.d() is false, no flow is started. Instead a VIEW intent is launched whose URI
        // ends with this app's package name.
        if (task.d()) {
            FlowInfoImpl info = (FlowInfoImpl) (FlowInfo) task.c();
            PlayTask playTask;
            // With skipDialog set, no activity starts. A PlayTask already completed with a null
            // result takes its place, so the listener below is attached on both paths.
            if (info.skipDialog) {
                playTask = new PlayTask();
                playTask.setResult(null);
            } else {
                // The wrapper activity gets the confirmation intent, the current system UI
                // visibility flags and a result receiver. The receiver is built on the holder's
                // handler and on source, whose task gets the listener.
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.confirmationIntent);
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                PlayTaskSource source = new PlayTaskSource();
                Handler handler = (Handler) holder.handler;
                intent.putExtra("result_receiver", new DialogResultReceiver(handler, source));
                mainActivity.startActivity(intent);
                playTask = source.task;
            }
            playTask.addListener(new ThrowHelper(25));
            return;
        }
        ActivityLauncher.launch(mainActivity, new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
    }

    @Override // yads.TrackInfoFactory
    public List selectTracks(int i, MediaTrackGroup trackGroup, int[] support) {
        int i2 = this.kind;
        Object params = this.first;
        Object selection = this.second;
        switch (i2) {
            case 16:
                return TrackSelectionHelper.selectByText((TrackSelectorParams) params, (String) selection, i, trackGroup, support);
            default:
                return TrackSelectionHelper.selectBySupport((TrackSelectorParams) params, (int[]) selection, i, trackGroup, support);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.first, (Player) this.second, (AnalyticsListener) obj, flagSet);
    }

    @Override // yads.IterationCallback
    public void dispatchEvent(Object obj, EventFlags flags) {
        ((PlaybackEventCollector) this.first).dispatchFinished((PlayerHandle) this.second, (PlaybackEventListener) obj, flags);
    }

    @Override // yads.ErrorHandler
    public void handleError(LoadError it) {
        // first is read as a String and second as an ObjectFunction, with the error passed on as
        // given.
        ErrorReporter.report((String) this.first, (ObjectFunction) this.second, it);
    }
}
