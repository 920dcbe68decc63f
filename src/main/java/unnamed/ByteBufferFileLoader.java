/*
 * A Glide data fetcher with two behaviours chosen by kind. With kind 0, source must be a File that
 * is read into a ByteBuffer through ByteBufferUtil.fromFile, and a read error is reported to the
 * callback. With any other kind, the source object itself is delivered unchanged and its runtime
 * class is reported as the data class. For both kinds, cleanup and cancel do nothing and
 * getDataSource returns 1.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileLoader implements ApiCall {
    public final int kind;
    public final Object source;

    public ByteBufferFileLoader(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    private final void cleanupFileBuffer() {}

    private final void cleanupPassthrough() {}

    private final void cancelFileBuffer() {}

    private final void cancelPassthrough() {}

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // Uses the runtime class of the source, so source must be non-null for any kind
                // other than 0.
                return this.source.getClass();
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        switch (this.kind) {
            case 0:
                try {
                    // The cast means kind 0 needs a File source. An IOException goes to
                    // onLoadFailed instead of escaping loadData.
                    callback.onDataReady(ByteBufferUtil.fromFile((File) this.source));
                    return;
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                // No I/O happens here, so this branch always reports success with the stored
                // object.
                callback.onDataReady(this.source);
                return;
        }
    }

    @Override
    public final int getDataSource() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
