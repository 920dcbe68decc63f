/*
 * Mutable public fields hold the target width and height, options, priority, signature key, disk
 * cache source and Glide context. Subclasses implement getLoadPath to give the load path for a
 * data class. The nested DiskCacheProvider reaches the disk cache through a call.
 */
package unnamed;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * What a Glide load knows of its request (Glide's DecodeHelper, which is not public), as
 * ModelSourceIterator reads it.
 */
public abstract class LoadHelper {
    public int width;
    public int height;
    public Options options;
    public Priority priority;
    public Key signature;
    public DiskCacheProvider diskCacheProvider;
    public GlideContext registryHolder;

    public abstract LoadPath getLoadPath(Class dataClass);

    /** Gives the disk cache. */
    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }
}
