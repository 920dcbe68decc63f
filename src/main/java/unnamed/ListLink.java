/*
 * JobNode.initSelf creates this link, and next returns the wrapped parent job.
 */
package unnamed;

/**
 * A JobNode's link to its parent job.
 */
public final class ListLink implements Handle {
    public final JobNode job;

    public ListLink(JobNode job) {
        this.job = job;
    }

    /** The parent job. */
    public JobNode next() {
        return job;
    }
}
