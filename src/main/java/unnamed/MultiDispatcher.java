package unnamed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import com.app.classsicradio.archive.ArchiveActivity;
import com.app.classsicradio.congrats.CongratulationActivity;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.An;

import java.lang.reflect.Constructor;

/** Implements several callback interfaces; the kind code picks the behaviour of each callback. */
public final class MultiDispatcher implements FunctionWithThrowable, InsetsListener,
        ListenerSet.IterationFinishedEvent, CacheKeyFactory, ObjectConstructor,
        DebugViewProvider, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        DefaultGainProvider.FadeProvider,
        DefaultMediaNotificationProvider.NotificationIdProvider {

    /**
     * Selects which branch each callback takes. Any code not listed in a switch falls through to
     * that switch's default branch.
     */
    public final int kind;

    public MultiDispatcher(int kindCode) {
        super();
        this.kind = kindCode;
    }

    /**
     * Always throws. The message is the prefix, then the position, then ch as a char. For example,
     * prefix "p", position 3 and ch 'x' give "p3x".
     */
    public static void throwIllegalArgumentWithChar(int position, int ch, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(position);
        sb.append((char) ch);
        String full = sb.toString();
        throw new IllegalArgumentException(full);
    }

    public static void throwJsonIo(Object jsonElement, String typeName) {
        StringBuilder sb = new StringBuilder(typeName);
        sb.append(jsonElement.toString());
        throw new JsonIOException(sb.toString());
    }

    /**
     * Always throws. The parts are appended in the order fmt, minLen, value, maxLen. For example,
     * "f", 1, 5 and "v" give "f1v5".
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
     * Builds the same message as throwIllegalArgumentFormatted and always throws.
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
        int kind = this.kind;
        // The cast happens before the switch, so an object that is not an EventDispatcher throws
        // ClassCastException for every kind.
        DrmSessionEventListener.EventDispatcher eventDispatcher =
                (DrmSessionEventListener.EventDispatcher) dispatcher;
        switch (kind) {
            case 20:
                eventDispatcher.drmKeysRemoved();
                return;
            case 21:
                eventDispatcher.drmKeysLoaded();
                return;
            // Every kind other than 20 and 21 reports the keys as restored.
            default:
                eventDispatcher.drmKeysRestored();
        }
    }

    @Override
    public Object apply_2(Object activity) {
        // Does not depend on kind, so every instance behaves the same here.
        return An.b((Activity) activity);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.b(dataSpec);
    }

    @Override
    public ud1 onApplyWindowInsets(View v, ud1 insets) {
        // Kind 2 pads the left, top and right but sets the bottom padding to 0. Every other kind
        // pads all four sides.
        switch (kind) {
            case 2:
                TextView bottomStrip = ArchiveActivity.bottomStrip;
                x70 topInsets = insets.a.f(519);
                int left = topInsets.a;
                int top = topInsets.b;
                int right = topInsets.c;
                v.setPadding(left, top, right, 0);
                break;
            default:
                int zero = CongratulationActivity.DEFAULT_ZERO;
                x70 allInsets = insets.a.f(519);
                int dpadL = allInsets.a;
                int dpadT = allInsets.b;
                int dpadR = allInsets.c;
                int dpadB = allInsets.d;
                v.setPadding(dpadL, dpadT, dpadR, dpadB);
                break;
        }
        // The insets are returned unchanged, so later listeners still receive the full values.
        return insets;
    }

    @Override
    public Object construct() {
        int kind = this.kind;
        // Kinds outside 9 to 16 use t().
        switch (kind) {
            case 9:
                return ConstructorConstructor.p();
            case 10:
                return ConstructorConstructor.c();
            case 11:
                return ConstructorConstructor.j();
            case 12:
                return ConstructorConstructor.a();
            case 13:
                return ConstructorConstructor.h();
            case 14:
                return ConstructorConstructor.b();
            case 15:
                return ConstructorConstructor.l();
            case 16:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }

    @Override
    public Constructor getConstructor() {
        // Only kind 23 uses b(). All other kinds use c().
        switch (kind) {
            case 23:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.a(width, height);
    }

    @Override
    public float getGainFactorAt(long mediaTimeUs, long startTimeUs) {
        // Kinds other than 25, 26 and 27 use a().
        switch (kind) {
            case 25:
                return DefaultGainProvider.d(mediaTimeUs, startTimeUs);
            case 26:
                return DefaultGainProvider.c(mediaTimeUs, startTimeUs);
            case 27:
                return DefaultGainProvider.b(mediaTimeUs, startTimeUs);
            default:
                return DefaultGainProvider.a(mediaTimeUs, startTimeUs);
        }
    }

    @Override
    public int getNotificationId(MediaSession session) {
        return DefaultMediaNotificationProvider.a(session);
    }

    @Override
    public void invoke(Object analyticsListener, FlagSet flags) {
        int kind = this.kind;
        // Kind 3 expects a PreloadManagerListener, and every other kind expects an
        // AnalyticsListener. Passing the wrong type throws ClassCastException.
        switch (kind) {
            case 3:
                PreloadManagerListener preloadListener = (PreloadManagerListener) analyticsListener;
                BasePreloadManager.f(preloadListener, flags);
                return;
            default:
                AnalyticsListener analytics = (AnalyticsListener) analyticsListener;
                DefaultAnalyticsCollector.p0(analytics, flags);
                return;
        }
    }
}
