/*
 * Declares how the image data for one model is loaded and reported through a Glide callback, how
 * the load is cleaned up or cancelled, and its data class and source.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

/**
 * Loads the data of one model for an image load (Glide's DataFetcher; the data source is the
 * DataSource ordinal plus one).
 */
public interface Fetcher {
    Class getDataClass();

    void cleanup();

    void cancel();

    void loadData(Priority priority, DataCallback callback);

    int getDataSource();
}
