/*
 * Pairs an InputStream with an okio Timeout. The class holds both references and defines no
 * reading of its own.
 */
package unnamed;

import java.io.InputStream;
import okio.Timeout;

/**
 * A source that reads an InputStream, under its own timeout.
 */
public class StreamSource {
    public final InputStream input;
    public final Timeout timeout;

    public StreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }
}
