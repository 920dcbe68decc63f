/*
 * Callback that tests a Throwable and reports whether it matches.
 */
package unnamed;

public interface ThrowablePredicate extends BaseCallback {
    boolean matches(Throwable th);
}
