/*
 * Combines two Glide keys into one disk-cache key by feeding both into the same MessageDigest.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * The disk-cache key of a source's data (Glide's DataCacheKey, which is not public): the source
 * key and the request's signature.
 */
public final class SourceCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public SourceCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: the source key is digested first and the signature second, so swapping
        // the two calls gives a different digest and a different cache entry.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
