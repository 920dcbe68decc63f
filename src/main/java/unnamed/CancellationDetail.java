/*
 * Carries a cancellation message, an optional cause and the job involved, as a
 * CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Why a job was cancelled (kotlinx.coroutines' JobCancellationException): a message, the cause and
 * the job.
 */
public final class CancellationDetail extends CancellationException {
    public final JobNode job;

    public CancellationDetail(String message, Throwable cause, JobNode job) {
        super(message);
        this.job = job;
        // initCause runs only for a non-null cause, so getCause stays null otherwise.
        if (cause != null) {
            initCause(cause);
        }
    }
}
