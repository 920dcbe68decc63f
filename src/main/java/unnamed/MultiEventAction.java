/*
 * One class implements many callback interfaces, so a pair of captured objects plus a kind number
 * can serve as the callback for each of them. Which interface method runs depends on where the
 * instance was registered. Inside methods that switch, kind picks the target, and first and second
 * are cast to the types that target needs. The ListenerSet invoke passes player events, with first
 * as the event time and second as the payload, to media3 AnalyticsListener methods or to
 * PlaybackEventCollector. The other methods relay bitmaps, a review-request result, track
 * selection, load errors, state notifications and end-of-batch events.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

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

public final class MultiEventAction implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, OnCompleteListener, DeferredAction, PendingAction, IterationCallback, ImageListener, QueuedAction, TrackInfoFactory, ErrorHandler {
    /**
     * Kind numbers are shared across all interface methods; each method handles only the kinds it
     * lists and sends every other kind to its default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiEventAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispatch() {
        Object target = this.second;
        // Kind 14 notifies a StateObserver and kind 15 starts a load; every other kind notifies a
        // StateWatcher.
        switch (this.kind) {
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
        Object source = this.first;
        switch (this.kind) {
            case 11:
                // For kind 11, first is the AdsMediaSource and second the AdPlaybackState; the
                // listener gets the source's media item and ads id together with that state.
                AdsMediaSource adsMediaSource = (AdsMediaSource) source;
                ((HlsInterstitialsAdsLoader.Listener) obj).onStop(adsMediaSource.getMediaItem(), adsMediaSource.getAdsId(), (AdPlaybackState) this.second);
                return;
            default:
                // Otherwise first is the event dispatcher, whose windowIndex and mediaPeriodId tag
                // the reported format change.
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) source;
                ((MediaSourceEventListener) obj).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, (MediaLoadData) this.second);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        Object eventTime = this.first;
        Object payload = this.second;
        Object listener = obj;
        // Unlisted kinds, such as 3 and 11 through 21, reach the default branch and are sent on as
        // cue batches.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onPlaybackParametersChanged((AnalyticsListener.EventTime) eventTime, (PlaybackParameters) payload);
                return;
            case 1:
                ((AnalyticsListener) listener).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) eventTime, (TrackSelectionParameters) payload);
                return;
            case 2:
                ((AnalyticsListener) listener).onAvailableCommandsChanged((AnalyticsListener.EventTime) eventTime, (Player.Commands) payload);
                return;
            case 4:
                ((AnalyticsListener) listener).onAudioAttributesChanged((AnalyticsListener.EventTime) eventTime, (AudioAttributes) payload);
                return;
            case 5:
                ((AnalyticsListener) listener).onMetadata((AnalyticsListener.EventTime) eventTime, (Metadata) payload);
                return;
            case 6:
                ((AnalyticsListener) listener).onTracksChanged((AnalyticsListener.EventTime) eventTime, (Tracks) payload);
                return;
            // Kind 7 uses the onCues overload that takes a cue list, and kind 10 uses the one that
            // takes a CueGroup.
            case 7:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) eventTime, (List) payload);
                return;
            case 8:
                ((AnalyticsListener) listener).onDeviceInfoChanged((AnalyticsListener.EventTime) eventTime, (DeviceInfo) payload);
                return;
            case 9:
                // The size is reported through both the VideoSize overload and the older
                // width-and-height overload, which receives 0 as the rotation, so listeners
                // overriding either form are called.
                VideoSize videoSize = (VideoSize) payload;
                ((AnalyticsListener) listener).onVideoSizeChanged((AnalyticsListener.EventTime) eventTime, videoSize);
                ((AnalyticsListener) listener).onVideoSizeChanged((AnalyticsListener.EventTime) eventTime, videoSize.width, videoSize.height, 0, videoSize.pixelWidthHeightRatio);
                return;
            case 10:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) eventTime, (CueGroup) payload);
                return;
            // From kind 22 on, events go to static PlaybackEventCollector helpers, which take the
            // listener as their last argument.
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
     * first is the image request and second the loader; the decoded bitmap is passed through to
     * the loader unchanged.
     */
    public void onBitmap(Bitmap bitmap) {
        ImageLoader.deliverBitmap((ImageRequest) this.first, (ImageLoader) this.second, bitmap);
    }

    @Override
    public void onComplete(Task task) {
        // first must be the MainActivity and second its ReviewManager.
        MainActivity mainActivity = (MainActivity) this.first;
        ReviewManager holder = (ReviewManager) this.second;
        ImageView imageView = MainActivity.backgroundImage;
        // When the request failed, no flow is started. Instead a VIEW intent is launched whose URI
        // ends with this app's package name.
        if (task.isSuccessful()) {
            // On success the task's result is the ReviewInfo that launching the review flow needs;
            // the flow's own completion is handed to a ThrowHelper instance.
            Task playTask = holder.launchReviewFlow(mainActivity, (ReviewInfo) task.getResult());
            playTask.addOnCompleteListener(new ThrowHelper(25));
            return;
        }
        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
    }

    @Override // yads.TrackInfoFactory
    public List selectTracks(int i, MediaTrackGroup trackGroup, int[] support) {
        Object params = this.first;
        Object selection = this.second;
        // Kind 16 treats second as a String and calls selectByText; any other kind treats it as an
        // int array and calls selectBySupport, with i, trackGroup and support passed through.
        switch (this.kind) {
            case 16:
                return TrackSelectionHelper.selectByText((TrackSelectorParams) params, (String) selection, i, trackGroup, support);
            default:
                return TrackSelectionHelper.selectBySupport((TrackSelectorParams) params, (int[]) selection, i, trackGroup, support);
        }
    }

    /**
     * Runs once after an event batch has gone to every listener; second must be the Player whose
     * events were sent.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // The collector's per-event times are its own; the listener gets the flags alone.
        ((AnalyticsListener) obj).onEvents((Player) this.second, new AnalyticsListener.Events(flagSet, new SparseArray<>()));
    }

    /**
     * Plays the same end-of-batch role for PlaybackEventCollector: first is the collector and
     * second the player handle, passed with the listener and the flags.
     */
    @Override // yads.IterationCallback
    public void dispatchEvent(Object obj, EventFlags flags) {
        ((PlaybackEventCollector) this.first).dispatchFinished((PlayerHandle) this.second, (PlaybackEventListener) obj, flags);
    }

    @Override // yads.ErrorHandler
    public void handleError(LoadError it) {
        ErrorReporter.report((String) this.first, (Function1) this.second, it);
    }
}
