/*
 * Glide-style data fetcher contract: load data at a priority into a callback, then cancel or clean
 * up.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

public interface ApiCall {
   Class getDataClass();

   void cleanup();

   void cancel();

   void loadData(Priority priority, DataCallback callback);

   int getDataSource();
}
