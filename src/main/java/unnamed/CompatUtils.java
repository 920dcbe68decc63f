/*
 * Static wrappers that each forward to one Android or library call. They cover broadcast receiver
 * registration with an explicit exported or not-exported flag, font variation and default focus
 * highlight settings, continuation interception, and AppCompat drawable loading.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import yads.h24;

public abstract class CompatUtils {
    public static Intent registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The flag-taking registerReceiver overload exists from API 26. RECEIVER_NOT_EXPORTED
        // means only this app's own broadcasts reach the receiver.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static Intent registerReceiverWithHandler(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        // A null permission means senders need none. onReceive runs on the thread of the given
        // handler.
        return context.registerReceiver(receiver, filter, null, handler, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverExported(Context context, h24 receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clearFontVariation(Paint paint) {
        // Passing null clears any font variation settings on the paint.
        paint.setFontVariationSettings(null);
    }

    /**
     * setDefaultFocusHighlightEnabled exists only from API 26.
     */
    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void setFontVariation(TextView view, String settings) {
        view.setFontVariationSettings(settings);
    }

    public static void disableFocusHighlightView(yads.yq1 view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static Continuation intercepted(Continuation continuation) {
        // Returns the continuation wrapped by its context's interceptor, or the same continuation
        // when there is none.
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
