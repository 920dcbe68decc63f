/*
 * Writes text straight through to a TextSink, without buffering or changing it.
 */
package unnamed;

/**
 * Prints JSON text to a TextSink (kotlinx-serialization's Composer), as NonDelegatingWriter
 * extends it.
 */
public class DelegatingWriter {
    public final TextSink sink;

    public DelegatingWriter(TextSink sink) {
        this.sink = sink;
    }

    public void print(String text) {
        this.sink.write(text);
    }
}
