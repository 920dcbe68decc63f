package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * An ExecutorService whose submitted tasks are ListenableFutures.
 */
public interface TaskRunner extends ExecutorService {
}
