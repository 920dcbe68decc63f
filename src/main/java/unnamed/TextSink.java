/*
 * Takes each piece of output text as a string.
 */
package unnamed;

/**
 * Where DelegatingWriter's text goes (kotlinx-serialization's JSON writer).
 */
public interface TextSink {
    void write(String text);
}
