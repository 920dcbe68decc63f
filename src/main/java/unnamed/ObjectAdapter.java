/*
 * Collects many small adapters in one class. A kind code fixed at construction picks the branch
 * that several of the interface methods run, so the same class fills transition, window-inset,
 * JSON and other roles. Alongside them sit static helpers that build a message from a prefix and
 * appended values and always throw. Two of them raise a checked IOException through sneakyThrow,
 * so their callers need not declare it.
 */
package unnamed;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.database.DatabaseIOException;
import androidx.transition.Transition;

import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.activities.SplashActivity;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Al;
import io.appmetrica.analytics.impl.Dn;
import io.appmetrica.analytics.impl.J0;
import io.appmetrica.analytics.impl.No;
import io.appmetrica.analytics.impl.Ol;
import io.appmetrica.analytics.impl.Oo;
import io.appmetrica.analytics.impl.Pk;
import io.appmetrica.analytics.impl.Qo;
import io.appmetrica.analytics.impl.Wd;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

public final class ObjectAdapter implements Qo, FunctionWithThrowable, Dn, OnApplyWindowInsetsListener, ListenerSet.Event, TransitionNotifier,
        io.appmetrica.analytics.impl.ge {
    /**
     * Selects the branch in dispatch, onApplyWindowInsets, a(JSONObject, JSONObject) and a(J0).
     * apply, invoke and a(SQLiteDatabase) ignore it.
     */
    public final int kind;

    public ObjectAdapter(int kind) {
        this.kind = kind;
    }

    public static void throwSpanArrayTooSmall(int size, int spanCount) {
        String message = "Provided int[]'s size must be more than or equal to span count. Expected:" + size + ", array size:"
                + spanCount;
        throw new IllegalArgumentException(message);
    }

    public static void throwContentLengthMismatch(int streamLength, long contentLength) {
        try {
            // The IOException is thrown and caught locally only so that sneakyThrow can rethrow
            // the same checked exception while the signature declares nothing.
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateWithInt(int value, String message) {
        // The message is the prefix followed by the value. For example, prefix "count=" and value
        // 3 give "count=3".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwDatabaseIOException(SQLException e) throws DatabaseIOException {
        throw new DatabaseIOException(e);
    }

    public static void throwThreadAssertion(Object first, Object second, Object third) {
        // The parts are joined with no separators, so any spaces must already be in the pieces.
        String message = "Thread " + first + second + third;
        throw new AssertionError(message);
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // The leading empty string forces string concatenation even when every part is null, in
        // which case each part prints as "null".
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalStateWithTwo(Object first, Object second, String message) {
        // The values follow the prefix in argument order, first and then second.
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIOException(Object value, String message) {
        try {
            // Built and thrown inside the try so that the checked IOException reaches the caller
            // through sneakyThrow without a throws clause.
            String text = new StringBuilder(message).append(value).toString();
            throw new IOException(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithThree(String message, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        // The given cause is kept as the RuntimeException's cause, so its stack trace is
        // preserved.
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwIllegalArgumentWithTwo(Object first, Object second, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalState(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgument(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwFileNotFound(Object value, String message) throws FileNotFoundException {
        // Unlike the two IOException helpers, this one and throwDatabaseIOException declare their
        // checked exception instead of rethrowing it through sneakyThrow.
        throw new FileNotFoundException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    @Override
    public void dispatch(Transition.TransitionListener listener, Transition transition, boolean isReverse) {
        // Kinds 19 to 22 map to start, end, cancel and pause. Every other kind calls
        // onTransitionResume.
        switch (this.kind) {
            case 19:
                listener.onTransitionStart(transition);
                return;
            case 20:
                listener.onTransitionEnd(transition);
                return;
            case 21:
                listener.onTransitionCancel(transition);
                return;
            case 22:
                listener.onTransitionPause(transition);
                return;
            default:
                listener.onTransitionResume(transition);
                return;
        }
    }

    @Override
    public Object apply(Object manager) {
        // Ignores kind. An argument that is not a SubscriptionManager fails the cast with
        // ClassCastException.
        return Ol.b((SubscriptionManager) manager);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsData) {
        // Both branches pad the view with the insets for mask 519 and return insetsData unchanged,
        // so nothing is consumed. For example, insets of 0, 63, 0, 42 become padding left 0, top
        // 63, right 0, bottom 42, replacing any earlier padding.
        switch (kind) {
            case 8:
                {
                    TextView statusView = RecordingsActivity.bottomStrip;
                    Insets insets = insetsData.getInsets(519);
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return insetsData;
                }
            default:
                {
                    int state = SplashActivity.DEFAULT_VALUE;
                    Insets insets = insetsData.getInsets(519);
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return insetsData;
                }
        }
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }

    @Override
    public JSONObject a(JSONObject object, JSONObject object1) {
        // Kind 1 uses No.a and every other kind uses Oo.a, each given both objects in the same
        // order.
        switch (kind) {
            case 1:
                return No.a(object, object1);
            default:
                return Oo.a(object, object1);
        }
    }

    @Override
    public boolean a(SQLiteDatabase database) {
        return Pk.a(database);
    }

    @Override
    public Al a(J0 j) {
        // Kind 27 uses Wd.b; any other kind uses Wd.a.
        switch (kind) {
            case 27:
                return Wd.b(j);
            default:
                return Wd.a(j);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so no throws clause is required
        // while the real exception passes through unchanged. The RuntimeException return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
