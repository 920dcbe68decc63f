package unnamed;

public final class g0 {
  /**
   * Made with the int constructor, so no thread is recorded in it.
   */
  public static final g0 SENTINEL = new g0(0);

  public volatile Thread thread;
  public volatile g0 next;

  public g0() {
    h0.ATOMIC_HELPER.setThread(g0.this, Thread.currentThread());
  }

  /** Creates a node without registering the current thread. */
  public g0(int dummy) {}
}
