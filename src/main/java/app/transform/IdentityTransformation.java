package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.d;

import java.security.MessageDigest;

import app.load.Transformation;

import app.engine.Resource;

/**
 * Avoids performing any transformations on the given {@link Resource}.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * Holds no state, so one raw-typed instance serves every resource type.
     */
    public static final IdentityTransformation IDENTITY = new IdentityTransformation<>();

    @Override
    @NonNull
    public final Resource transform(@NonNull d context, @NonNull Resource resource,
                                    int outWidth, int outHeight) {
        // Returns the same instance untouched and ignores the requested width and height.
        return resource;
    }

    /**
     * Writes no bytes, so this transformation never changes a cache key.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
