package unnamed;

import java.io.IOException;

public abstract class g00 implements Flow {
  private final Flow delegate;

  public g00(Flow delegate) {
    // A null delegate is rejected here, so the forwarding methods never see null.
    if (delegate == null) throw new NullPointerException();
    this.delegate = delegate;
  }

  /** Returns {@code delegate}. */
  public final Flow _deprecated_delegate() {
    return delegate;
  }

  /** Returns {@code delegate}. */
  public final Flow delegate() {
    return delegate;
  }

  @Override public void write(id source, long byteCount) throws IOException {
    // A null source is rejected before anything reaches the delegate.
    if (source == null) {
      throw new NullPointerException();
    }
    delegate.write(source, byteCount);
  }

  @Override public void flush() throws IOException {
    delegate.flush();
  }

  @Override public ReaderOptions timeout() {
    return delegate.timeout();
  }

  @Override public void close() {
    delegate.close();
  }

  @Override public String toString() {
    // Example: a subclass Foo wrapping d prints "Foo(" + d + ")".
    return getClass().getSimpleName() + "(" + delegate + ")";
  }
}
