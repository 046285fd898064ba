package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * Avoids performing any transformations on the given {@link Resource}.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One shared raw-typed instance serves every resource type, since the class holds no state.
     */
    public static final IdentityTransformation IDENTITY = new IdentityTransformation<>();

    @Override
    @NonNull
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                       int outWidth, int outHeight) {
        // Hands back the same Resource object whatever outWidth and outHeight are, for example 0
        // by 0.
        return resource;
    }

    /**
     * Adding no bytes keeps the disk cache key the same as for an untransformed load.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
