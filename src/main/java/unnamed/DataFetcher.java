/*
 * Implements Glide's fetcher contract for three sources, chosen by kind. Kind 0 resolves a content
 * Uri to a File through the _data column. Kind 1 exposes an in-memory byte array as a ByteBuffer
 * or a stream, as the converter in model decides. Kind 2 decodes a string with
 * BitmapTarget.decode. The model field does double duty: it holds the Uri or the converter as
 * input, and for kind 2 loadData overwrites it with the decoded data so that cleanup can close it
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DataFetcher implements Fetcher {
    /**
     * Single-column projection, because only the stored file path is read from the resolver.
     */
    public static final String[] PROJECTION = {"_data"};
    public final int kind;
    public final Object source;
    /**
     * Not final, because kind 2 replaces its initial null with the decoded data during loadData.
     */
    public Object model;

    public DataFetcher(Object source, Object model, int kind) {
        this.kind = kind;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return File.class;
            case 1:
                // Kind 1 defers to the converter, since the converter also decides in loadData
                // whether a ByteBuffer or a stream is produced.
                return ((ByteArrayConverter) this.model).getDataClass();
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                // Only kind 2 holds something to close. An IOException on close is swallowed,
                // because cleanup declares no exception.
                try {
                    ((ByteArrayInputStream) this.model).close();
                    break;
                } catch (IOException unused) {
                    break;
                }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        switch (this.kind) {
            case 0:
                {
                    // Queries the Uri for the single _data column. A null cursor leaves path null,
                    // which ends in the failure branch below.
                    Cursor cursor = ((Context) this.source).getContentResolver().query((Uri) this.model, PROJECTION, null, null, null);
                    String path = null;
                    if (cursor != null) {
                        try {
                            // Only the first row is read, so an empty cursor also leaves path
                            // null.
                            if (cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            }
                        } finally {
                            // Closed in finally, so that a missing column (getColumnIndexOrThrow
                            // throws) does not leak the cursor.
                            cursor.close();
                        }
                    }
                    // Null and empty both count as no path. Either case is reported as
                    // FileNotFoundException rather than handing back a File built from an empty
                    // path.
                    if (TextUtils.isEmpty(path)) {
                        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.model));
                    } else {
                        callback.onDataReady(new File(path));
                    }
                    return;
                }
            case 1:
                {
                    ByteArrayConverter converter = (ByteArrayConverter) this.model;
                    byte[] bytes = (byte[]) this.source;
                    Object data;
                    // Converter kind 7 gets a ByteBuffer that wraps the same array without copying
                    // it. Any other converter kind gets a new ByteArrayInputStream over the array.
                    switch (converter.kind) {
                        case 7:
                            data = ByteBuffer.wrap(bytes);
                            break;
                        default:
                            data = new ByteArrayInputStream(bytes);
                            break;
                    }
                    callback.onDataReady(data);
                    return;
                }
            default:
                try {
                    // The decoded result is kept in model so that cleanup can close it. An
                    // IllegalArgumentException from decoding is passed to onLoadFailed instead of
                    // propagating to the caller.
                    this.model = BitmapTarget.decode((String) this.source);
                    callback.onDataReady(this.model);
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override
    public final int getDataSource() {
        // Every kind reports the same source value, 1.
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    /**
     * Constructor for kind 2: the string is decoded later in loadData, and model stays null until
     * then.
     */
    public DataFetcher(String source, BitmapTarget target) {
        this.kind = 2;
        this.source = source;
    }
}
