/*
 * Lets code inside a lambda hand a result back; value starts null.
 */
package unnamed;

/**
 * A mutable reference to one value.
 */
public final class Action {
    public Object value;
}
