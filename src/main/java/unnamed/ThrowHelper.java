/*
 * Combines static helpers with one callback class. Each helper builds a message by appending
 * values and throws a chosen exception, so it never returns normally. The instance implements many
 * small callbacks for Media3, Glide, Play services tasks, AppMetrica and window insets. The kind
 * field only matters in evaluate and onTrackSelectionsInvalidated, and every other callback
 * behaves the same for each kind.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.app.classsicradio.activities.MainActivity;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.K2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class ThrowHelper implements DefaultMediaNotificationProvider.NotificationIdProvider, TrackSelector.InvalidationListener, TrackSelector.Factory, DrmSessionManager.DrmSessionReference, GlideSuppliers.GlideSupplier, Id3Decoder.FramePredicate, FunctionWithThrowable, Consumer, LoudnessCodecController.LoudnessParameterUpdateListener, OnCompleteListener, OnApplyWindowInsetsListener, ProgressiveMediaExtractor.Factory {

    /**
     * evaluate treats kind 19 apart from all others, and onTrackSelectionsInvalidated treats kind
     * 1 apart. Other callbacks never read kind.
     */
    public final int kind;

    public ThrowHelper(int kind) {
        this.kind = kind;
    }

    public static void throwUnexpectedRepeatedTag(int tag, int existingTag, int newTag) {
        throw new IllegalArgumentException("Unexpected repeated extension tag " + tag + ", unequal to both non-packed variant " + existingTag + " and packed variant " + newTag);
    }

    public static void throwIllegalStateWithIndex(int index, String message) {
        // The message comes first and the index after it, so ("size ", 3) gives "size 3".
        throw new IllegalStateException(new StringBuilder(message).append(index).toString());
    }

    public static void throwIoException(Object value1, Object value2) {
        // Starting with an empty string means two nulls give "nullnull". sneakyThrow throws the
        // checked IOException without a throws clause here, and its RuntimeException return type
        // only lets the line be written as a throw.
        throw ThrowHelper.<RuntimeException>sneakyThrow(new IOException("" + value1 + value2));
    }

    public static void throwIllegalStateWithPair(Object value1, Object value2, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).toString());
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgumentWithFloat(String message, float value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message1, int value1, int value2, Object value3) {
        // Values are appended as value1, value3, value2, which is not the parameter order. For
        // example, ("index ", 5, 3, " size ") gives "index 5 size 3".
        throw new IndexOutOfBoundsException(new StringBuilder(message1).append(value1).append(value3).append(value2).toString());
    }

    public static void throwIllegalStateWithThree(String message, Object value1, Object value2, Object value3) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).append(value3).toString());
    }

    public static void throwIllegalStateWithFour(String message, Object value1, Object value2, Object value3, Object value4) {
        throw new IllegalStateException(new StringBuilder(message).append(value1).append(value2).append(value3).append(value4).toString());
    }

    public static void throwIllegalArgumentWithCause(String message, Object value, Throwable throwable) {
        // The throwable becomes the new exception's cause, so its stack trace is kept.
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString(), throwable);
    }

    public static void throwIoExceptionWithIndex(int index, String message) throws IOException {
        // Unlike its neighbours, this helper declares the checked IOException, so callers must
        // handle or declare it.
        throw new IOException(new StringBuilder(message).append(index).toString());
    }

    public static void throwFragmentException(Object fragment, Object message) {
        // Nothing separates fragment and message, so any spacing must be part of the message.
        throw new AndroidRuntimeException("Fragment " + fragment + message);
    }

    public static void throwQuotedArgument(Object value, String message) {
        // A closing quote is appended after the value. For example, ("Unknown name \"", "abc")
        // gives Unknown name "abc".
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append('"').toString());
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * The argument must be an ExecutorService, or the cast throws ClassCastException. shutdown
     * lets queued tasks finish but accepts no new ones.
     */
    @Override
    public void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public Object apply(Object activityManager) {
        return K2.c((ActivityManager) activityManager);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ImageView imageView = MainActivity.backgroundImage;
        Insets insets = windowInsets.getInsets(519);
        // The view is padded by the inset amounts, and the insets are returned as they came rather
        // than consumed.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // MediaParserExtractorAdapter works on top of the platform MediaParser, which exists from
        // API 30.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public TrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Kind 19 rejects every frame. Every other kind uses the frame filter below.
        switch (this.kind) {
            case 19:
                return false;
            // For majorVersion 3, the frame id C,O,M,M passes but C,O,M,R fails. For majorVersion
            // 2 the fourth id is not checked.
            default:
                // The frames an MP3 seek needs: COMM and MLLT (or any COM/MLL of ID3v2.2).
                return id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2)
                        || id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2);
        }
    }

    @Override
    public Object get() {
        boolean needsCheck;
        // Only API 34 runs the probe, which copies a 1x1 ALPHA_8 bitmap to HARDWARE. A null copy
        // makes get() return true. Every other version returns false without allocating anything.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardware = probe.copy(Bitmap.Config.HARDWARE, false);
            probe.recycle();
            needsCheck = hardware == null;
            Log.isLoggable("GainmapWorkaroundCalc", Log.VERBOSE);
            if (hardware != null) {
                // Only whether the copy was null matters, so the copy is freed at once.
                hardware.recycle();
            }
        } else {
            needsCheck = false;
        }
        return Boolean.valueOf(needsCheck);
    }

    @Override
    public int getNotificationId(MediaSession mediaSession) {
        // Every session gets the same notification id.
        return DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }

    @Override
    public void onComplete(Task task) {
        ImageView imageView = MainActivity.backgroundImage;
    }

    @Override
    public Bundle onLoudnessParameterUpdate(Bundle bundle) {
        // The bundle is passed back as it came, so the codec parameters stay as they were.
        return bundle;
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        switch (this.kind) {
            case 1:
                // DefaultPreloadManager ignores the invalidation.
                return;
            default:
                // DownloadHelper ignores the invalidation.
                return;
        }
    }

    @Override
    public void release() {
        // DrmSessionReference.EMPTY: nothing to release.
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable passes through a
        // method that only declares T. At the call site T is inferred as RuntimeException, so no
        // throws clause is needed.
        throw (T) thrown;
    }
}
