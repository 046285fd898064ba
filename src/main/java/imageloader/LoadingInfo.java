/*
 * Bundles the fixed inputs of one image load: the source URI, the target view and its size, the
 * memory-cache key, the options, the listener and a lock. All are final and set once in the
 * constructor, and TaskSubmitter reads uri from it to look up the disk cache.
 */
package imageloader;

import assist.ImageSize;
import imageaware.ImageViewTarget;
import util.LoadingListener;

import java.util.concurrent.locks.ReentrantLock;

/** Everything one load needs. */
public final class LoadingInfo
{
    public final String uri;
    public final ImageViewTarget target;
    public final ImageSize targetSize;
    public final String memoryCacheKey;
    public final LoadOptions options;
    public final LoadingListener listener;
    public final ReentrantLock lock;

    public LoadingInfo(String uri, ImageViewTarget target, ImageSize targetSize, String memoryCacheKey,
                       LoadOptions options, LoadingListener listener, ReentrantLock lock)
    {
        this.uri = uri;
        this.target = target;
        this.targetSize = targetSize;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        this.listener = listener;
        this.lock = lock;
    }
}
