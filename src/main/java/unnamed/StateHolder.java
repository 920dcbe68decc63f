/*
 * Wraps one volatile value, so a write on one thread is seen by reads on other threads.
 */
package unnamed;

/**
 * A mutable state flow's holder of its current value (never Kotlin null: FlowSymbols.NULL).
 */
public final class StateHolder {
    public volatile Object value;

    public StateHolder(Object value) {
        this.value = value;
    }
}
