/*
 * An okio Sink that hands every write, flush, timeout query and close to one wrapped sink. A
 * subclass overrides only the calls it wants to change and inherits plain pass-through for the
 * rest.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
  private final Sink delegate;

  public ForwardingSink(Sink delegate) {
    // A null delegate is rejected here, so the forwarding methods never see null.
    if (delegate == null) throw new NullPointerException();
    this.delegate = delegate;
  }

  /** Returns {@code delegate}. */
  public final Sink _deprecated_delegate() {
    return delegate;
  }

  /** Returns {@code delegate}. */
  public final Sink delegate() {
    return delegate;
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    // A null source is rejected before anything reaches the delegate.
    if (source == null) {
      throw new NullPointerException();
    }
    // byteCount goes to the delegate unchecked, so any range check is the delegate's.
    delegate.write(source, byteCount);
  }

  @Override public void flush() throws IOException {
    delegate.flush();
  }

  @Override public Timeout timeout() {
    return delegate.timeout();
  }

  @Override public void close() throws IOException {
    // Closing this sink closes the wrapped sink as well.
    delegate.close();
  }

  @Override public String toString() {
    // Example: a subclass Foo wrapping d prints "Foo(" + d + ")".
    return getClass().getSimpleName() + "(" + delegate + ")";
  }
}
