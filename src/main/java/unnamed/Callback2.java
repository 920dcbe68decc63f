/*
 * Subinterface of Callback that declares no methods of its own.
 */
package unnamed;

public interface Callback2 extends Callback {}
