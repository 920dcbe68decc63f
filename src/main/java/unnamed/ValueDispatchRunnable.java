/*
 * Delivers a fetched schedule to a PeriodicUpdater. target is cast to the updater and value to a
 * String, so both must have those types.
 */
package unnamed;

/**
 * Kind 29, on the main thread: a schedule fetched by DispatchRunnable2 case 24 becomes the
 * PeriodicUpdater's scheduleText and the footers are sent again. A failed fetch (null) keeps the
 * last schedule.
 */
public final class ValueDispatchRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public ValueDispatchRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        PeriodicUpdater updater = (PeriodicUpdater) target;
        if (value == null) return;
        updater.scheduleText = (String) value;
        // The footer is broadcast only after the new text is stored, so it carries the fresh
        // schedule.
        updater.service.broadcastFooterText();
    }
}
