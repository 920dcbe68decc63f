package unnamed;

/**
 * Reports the outcome of one fetch: data on success, or an exception on failure.
 */
public interface LoadCallback {
    void onSuccess(com.bumptech.glide.load.Key request, Object data, com.bumptech.glide.load.data.DataFetcher fetcher, int dataSource, com.bumptech.glide.load.Key originalRequest);
    void onError(com.bumptech.glide.load.Key request, Exception exception, com.bumptech.glide.load.data.DataFetcher fetcher, int dataSource);
}
