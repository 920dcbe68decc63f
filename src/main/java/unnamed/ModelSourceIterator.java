/*
 * Finds a cached file for a list of source keys and starts loading it with the first usable model
 * loader. Keys are checked in order against the disk cache under the helper's signature. For the
 * first hit, that file's loaders are tried until one builds load data whose data class has a load
 * path. That fetcher is then started with this object as its callback, and its result or error
 * goes to the LoadCallback with the current key. The indexes, loader list and file persist between
 * calls, so calling startNext again resumes with the next loader or the next key.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

public final class ModelSourceIterator implements DataGenerator, DataFetcher.DataCallback {
    public File cacheFile;
    public final LoadCallback callback;
    public final LoadHelper helper;
    public List modelLoaders;
    public volatile ModelLoader.LoadData loadData;
    public Key key;
    public int loaderIndex;
    /**
     * Starts at -1 so the first pre-increment reads key 0.
     */
    public int sourceIndex = -1;
    public final List sourceKeys;

    public ModelSourceIterator(List list, LoadHelper loadHelper, LoadCallback loadCallback) {
        this.sourceKeys = list;
        this.helper = loadHelper;
        this.callback = loadCallback;
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        // Reads loadData after the fetcher reports, so it must still hold the fetcher that was
        // started.
        this.callback.onError(this.key, exc, this.loadData.fetcher, 3);
    }

    @Override
    public final void onDataReady(Object obj) {
        this.callback.onSuccess(this.key, obj, this.loadData.fetcher, 3, this.key);
    }

    @Override
    public final boolean startNext() {
        while (true) {
            List loaders = this.modelLoaders;
            boolean started = false;
            // Resumes the remaining loaders of the current file before any new key is tried.
            if (loaders != null && this.loaderIndex < loaders.size()) {
                this.loadData = null;
                while (!started && this.loaderIndex < this.modelLoaders.size()) {
                    ModelLoader loader = (ModelLoader) this.modelLoaders.get(this.loaderIndex++);
                    File file = this.cacheFile;
                    LoadHelper loadHelper = this.helper;
                    this.loadData = loader.buildLoadData(file, loadHelper.width, loadHelper.height, loadHelper.options);
                    // A loader is passed over when it builds nothing or when its fetcher's data
                    // class has no load path in the helper.
                    if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }
                // False here means this file's loaders ran out; the next call sees loaderIndex at
                // the end and moves to the next key.
                return started;
            }
            // Move on to the next source key once the loaders for the current file are exhausted
            if (++this.sourceIndex >= this.sourceKeys.size()) {
                return false;
            }
            Key payload = (Key) this.sourceKeys.get(this.sourceIndex);
            LoadHelper loadHelper = this.helper;
            File file = loadHelper.diskCacheProvider.getDiskCache().get(new SourceCacheKey(payload, loadHelper.signature));
            this.cacheFile = file;
            // On a cache miss the old loader list stays exhausted, or null at the start, so the
            // loop moves straight on to the next key.
            if (file != null) {
                this.key = payload;
                this.modelLoaders = this.helper.registryHolder.getRegistry().getModelLoaders(file);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once so the null check and the cancel act on the same load
        // data.
        ModelLoader.LoadData entry = this.loadData;
        if (entry != null) {
            entry.fetcher.cancel();
        }
    }
}
