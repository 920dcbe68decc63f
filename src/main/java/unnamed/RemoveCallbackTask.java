/*
 * Disposing removes the stored runnable from the host's handler queue, cancelling it if it hasn't
 * run; disposing again removes nothing further.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackTask implements DisposableHandle {
    public final Runnable callback;
    public final CallbackHost view;

    public RemoveCallbackTask(CallbackHost view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.view.handler.removeCallbacks(this.callback);
    }
}
