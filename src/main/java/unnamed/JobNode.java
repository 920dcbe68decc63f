/*
 * initSelf stores a ListLink to the parent in handle through HANDLE_UPDATER, and a root keeps
 * handle null. active is fixed at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job in a tree of jobs (kotlinx.coroutines' JobSupport): handle holds the link to its parent.
 */
public class JobNode {
    /**
     * newUpdater finds the field by the name "handle" and needs it volatile; otherwise loading the
     * class fails with an exception.
     */
    public static final AtomicReferenceFieldUpdater HANDLE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(JobNode.class, Object.class, "handle");
    public volatile Object handle;
    public final boolean active;

    public JobNode(boolean active) {
        this.active = active;
    }

    /** Links this job under parent; a null parent leaves it a root. */
    public void initSelf(JobNode parent) {
        if (parent != null) {
            HANDLE_UPDATER.set(this, new ListLink(parent));
        }
    }

    /** Whether this job takes its children's failures; a plain job does. */
    public boolean isTerminal() {
        return true;
    }

    public boolean isActive() {
        return active;
    }
}
