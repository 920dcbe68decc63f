package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * A Runnable chosen by kind; owner is what it acts on. Kind 25: owner is a TaskListenerDispatcher
 * of kind 1 whose listener is told that its task was canceled.
 */
public final class DeferredNotifier implements Runnable {
    public final int kind;
    public final Object owner;

    public DeferredNotifier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25:
                ((OnCanceledListener) ((TaskListenerDispatcher) this.owner).listener).onCanceled();
                break;
            default:
                break;
        }
    }
}
