/*
 * One static instance carries a mutable count and a Producer store.
 */
package unnamed;

public final class SharedState {
    public static final SharedState instance = new SharedState();
    public int count;
    public final Producer store = new Producer();
}
