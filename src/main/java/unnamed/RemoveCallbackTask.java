package unnamed;

/**
 * Cancelling removes the callback from the view's handler; it has no effect if the callback
 * already ran.
 */
public final class RemoveCallbackTask implements CancelHandle {
    public final PendingCallback callback;
    public final CallbackHost view;

    public RemoveCallbackTask(CallbackHost view, PendingCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        this.view.handler.removeCallbacks(this.callback);
    }
}
