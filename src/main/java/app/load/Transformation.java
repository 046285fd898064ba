package app.load;

import com.bumptech.glide.d;

import java.security.MessageDigest;

import app.engine.Resource;

/**
 * Changes a loaded resource to fit the requested size; its identity goes into the disk cache key.
 */
public interface Transformation<T> {
    Resource transform(d context, Resource resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
