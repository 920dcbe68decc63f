/*
 * Holds the source that buffered reads come from, fixed at construction.
 */
package unnamed;

import okio.Source;

/**
 * A buffer behind a source (okio's buffered source).
 */
public class BufferedDataSource {
    public final Source source;

    public BufferedDataSource(Source source) {
        this.source = source;
    }
}
