/*
 * Makes AbstractFuture's protected set and setException public, so CallableFutureTask can complete
 * the future. Each returns false when the future was already done.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that CallableFutureTask completes, with the task that runs for it.
 */
public class TaskFuture extends AbstractFuture {
    public FutureTaskBase task;

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
