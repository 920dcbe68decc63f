package unnamed;

/**
 * Reports the outcome of one fetch: data on success, or an exception on failure.
 */
public interface LoadCallback {
    void onSuccess(LoadKey request, Object data, DataFetchTask fetcher, int dataSource, LoadKey originalRequest);
    void onError(LoadKey request, Exception exception, DataFetchTask fetcher, int dataSource);
}
