/*
 * Packs many small callbacks into one object, and the kind fixed at construction selects the
 * branch each switching callback takes. The codes are read per callback: 2 for window insets, 3
 * for listener iteration, 9 to 16 for Gson constructors, 20 and 21 for DRM events, 23 for
 * extractor lookup, and 25 to 27 for gain fades. Callbacks without a switch ignore kind and
 * delegate to Media3's defaults for cache keys, debug views and notification ids. The static
 * helpers build a message by plain concatenation and always throw.
 */
package unnamed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.extractor.Extractor;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.congrats.CongratulationActivity;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.An;

import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/** Implements several callback interfaces; the kind code picks the behaviour of each callback. */
public final class MultiDispatcher implements FunctionWithThrowable, OnApplyWindowInsetsListener,
        ListenerSet.IterationFinishedEvent, CacheKeyFactory, ObjectConstructor,
        DebugViewProvider, Consumer,
        DefaultGainProvider.FadeProvider,
        DefaultMediaNotificationProvider.NotificationIdProvider {

    /**
     * Each switch sends any unmatched value to its default branch. An unexpected code therefore
     * never fails, but quietly takes the fallback behaviour.
     */
    public final int kind;

    public MultiDispatcher(int kindCode) {
        super();
        this.kind = kindCode;
    }

    /**
     * Appends the position in decimal and then ch cast to char, so only its low 16 bits show. For
     * example, prefix "bad char at ", position 4 and ch 'x' give "bad char at 4x".
     */
    public static void throwIllegalArgumentWithChar(int position, int ch, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(position);
        sb.append((char) ch);
        String full = sb.toString();
        throw new IllegalArgumentException(full);
    }

    /**
     * Appends the element's toString to typeName. A null jsonElement throws NullPointerException
     * instead of JsonIOException.
     */
    public static void throwJsonIo(Object jsonElement, String typeName) {
        StringBuilder sb = new StringBuilder(typeName);
        sb.append(jsonElement.toString());
        throw new JsonIOException(sb.toString());
    }

    /**
     * No substitution happens: fmt is a plain prefix followed by minLen, value and maxLen with no
     * separators. For example, "len ", 1, 9 and "x" give "len 1x9".
     */
    public static void throwIllegalArgumentFormatted(String fmt, int minLen, int maxLen, Object value) {
        StringBuilder sb = new StringBuilder(fmt);
        sb.append(minLen);
        sb.append(value);
        sb.append(maxLen);
        String formatted = sb.toString();
        throw new IllegalArgumentException(formatted);
    }

    /**
     * Builds exactly the same message as throwIllegalArgumentFormatted and throws the same
     * exception type.
     */
    public static void throwIllegalArgumentFormattedMessage(String fmt, int minLen, int maxLen, Object value) {
        StringBuilder sb = new StringBuilder(fmt);
        sb.append(minLen);
        sb.append(value);
        sb.append(maxLen);
        String formatted = sb.toString();
        throw new IllegalArgumentException(formatted);
    }

    @Override
    public void accept(Object dispatcher) {
        // A non-EventDispatcher argument throws ClassCastException. Kind 20 reports keys removed,
        // kind 21 keys loaded, and every other kind keys restored.
        DrmSessionEventListener.EventDispatcher eventDispatcher =
                (DrmSessionEventListener.EventDispatcher) dispatcher;
        switch (kind) {
            case 20:
                eventDispatcher.drmKeysRemoved();
                return;
            case 21:
                eventDispatcher.drmKeysLoaded();
                return;
            default:
                eventDispatcher.drmKeysRestored();
        }
    }

    @Override
    public Object apply(Object activity) {
        // Casts its argument to Activity, so any other type throws ClassCastException.
        return An.b((Activity) activity);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // setPadding replaces any earlier padding. For example, bars of left 0, top 63, right 0
        // and bottom 126 give (0, 63, 0, 0) for kind 2 and (0, 63, 0, 126) otherwise. The insets
        // are returned unconsumed, so child views still receive them.
        switch (kind) {
            case 2:
                TextView bottomStrip = ArchiveActivity.bottomStrip;
                Insets topInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                int left = topInsets.left;
                int top = topInsets.top;
                int right = topInsets.right;
                v.setPadding(left, top, right, 0);
                break;
            default:
                int zero = CongratulationActivity.INITIAL_STATE;
                Insets allInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                int dpadL = allInsets.left;
                int dpadT = allInsets.top;
                int dpadR = allInsets.right;
                int dpadB = allInsets.bottom;
                v.setPadding(dpadL, dpadT, dpadR, dpadB);
                break;
        }
        return insets;
    }

    /**
     * Each call returns a new empty instance, so no container is shared between deserialized
     * values.
     */
    @Override
    public Object construct() {
        // Gson's default collection and map constructors; kinds outside 9 to 16 make a
        // LinkedTreeMap.
        switch (kind) {
            case 9:
                return new TreeSet<>();
            case 10:
                return new LinkedHashSet<>();
            case 11:
                return new ArrayDeque<>();
            case 12:
                return new ArrayList<>();
            case 13:
                return new ConcurrentSkipListMap<>();
            case 14:
                return new ConcurrentHashMap<>();
            case 15:
                return new TreeMap<>();
            case 16:
                return new LinkedHashMap<>();
            default:
                return new LinkedTreeMap<>();
        }
    }

    /**
     * Class.forName throws ClassNotFoundException when the extension is absent, and asSubclass
     * throws ClassCastException if the class is not an Extractor. The MIDI constructor takes no
     * arguments, while the FLAC one takes an int of flags.
     */
    public Constructor getConstructor() throws ReflectiveOperationException {
        // The constructors of Media3's optional extension extractors: kind 23 the MIDI one, all
        // other kinds the FLAC one.
        switch (kind) {
            case 23:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class).getConstructor();
            default:
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor.class).getConstructor(int.class);
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.NONE.getDebugPreviewSurfaceView(width, height);
    }

    /**
     * Every branch passes both timestamps unchanged to a Media3 fade curve, so the gain depends
     * only on kind and those two values.
     */
    @Override
    public float getGainFactorAt(long mediaTimeUs, long startTimeUs) {
        // Kinds other than 25, 26 and 27 fade in linearly.
        switch (kind) {
            case 25:
                return DefaultGainProvider.FADE_OUT_EQUAL_POWER.getGainFactorAt(mediaTimeUs, startTimeUs);
            case 26:
                return DefaultGainProvider.FADE_IN_EQUAL_POWER.getGainFactorAt(mediaTimeUs, startTimeUs);
            case 27:
                return DefaultGainProvider.FADE_OUT_LINEAR.getGainFactorAt(mediaTimeUs, startTimeUs);
            default:
                return DefaultGainProvider.FADE_IN_LINEAR.getGainFactorAt(mediaTimeUs, startTimeUs);
        }
    }

    @Override
    public int getNotificationId(MediaSession session) {
        // Ignores the session, so every session gets the same default notification id.
        return DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }

    @Override
    public void invoke(Object analyticsListener, FlagSet flags) {
        // Kind 3 expects a PreloadManagerListener, and every other kind expects an
        // AnalyticsListener. Passing the wrong type throws ClassCastException. Both are the
        // listener sets' initial iteration-finished events, which do nothing.
        switch (kind) {
            case 3:
                PreloadManagerListener preloadListener = (PreloadManagerListener) analyticsListener;
                return;
            default:
                AnalyticsListener analytics = (AnalyticsListener) analyticsListener;
                return;
        }
    }
}
