/*
 * A Runnable that calls one of two static DeferredBatchExecutor methods on the stored executor.
 * Kind 0 calls c, and any other kind calls d.
 */
package unnamed;

import io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor;

public final class BatchTask implements Runnable {
    public final int kind;
    public final DeferredBatchExecutor executor;

    public BatchTask(DeferredBatchExecutor executor, int kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DeferredBatchExecutor.c(executor);
                return;
            default:
                DeferredBatchExecutor.d(executor);
                return;
        }
    }
}
