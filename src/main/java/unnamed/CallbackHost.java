/*
 * Holds the Handler from which a pending callback can be removed.
 */
package unnamed;

import android.os.Handler;

/**
 * The coroutine dispatcher on a Handler (kotlinx HandlerContext) whose handler RemoveCallbackTask
 * removes a callback from.
 */
public class CallbackHost {
    public Handler handler;
}
