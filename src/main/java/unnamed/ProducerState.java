/*
 * Provides the lock-free compare-and-set access to ProducerImpl.state. newUpdater needs that field
 * to stay volatile and named "state", or this class fails to initialize.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The atomic updater of ProducerImpl.state.
 */
public final class ProducerState {
    public static final AtomicReferenceFieldUpdater<ProducerImpl, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(ProducerImpl.class, Object.class, "state");

    private ProducerState() {
    }
}
