/*
 * Holds only the JobState it reads from, with no position or buffered element of its own.
 */
package unnamed;

/**
 * An iterator over a JobState's elements (kotlinx.coroutines' BufferedChannel iterator);
 * ChildJobNode hands it out.
 */
public final class JobStateIterator {
    public final JobState state;

    public JobStateIterator(JobState state) {
        this.state = state;
    }
}
