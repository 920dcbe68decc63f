/*
 * Holds the sink that buffered writes go to, fixed at construction.
 */
package unnamed;

import okio.Sink;

/**
 * A buffer in front of a sink (okio's buffered sink).
 */
public class BufferedDataSink {
    public final Sink sink;

    public BufferedDataSink(Sink sink) {
        this.sink = sink;
    }
}
