/*
 * A node for a linked list of waiters: the no-arg constructor passes the current thread to
 * AtomicHelper.ATOMIC_HELPER.setThread, while the int constructor leaves thread null, as SENTINEL
 * does.
 */
package unnamed;

public final class Waiter {
  /**
   * Made with the int constructor, so no thread is recorded in it.
   */
  public static final Waiter SENTINEL = new Waiter(0);

  public volatile Thread thread;
  public volatile Waiter next;

  public Waiter() {
    AtomicHelper.ATOMIC_HELPER.setThread(Waiter.this, Thread.currentThread());
  }

  /** Creates a node without registering the current thread. */
  public Waiter(int dummy) {}
}
