/*
 * Holds the collaborators an image load uses (the two executors, the disk and memory caches, the
 * downloader, the decoder and the default options) as final fields. They are copied once from a
 * Builder whose public fields the caller fills. Reassigning a builder field after construction
 * leaves a built configuration unchanged. TaskSubmitter reads the disk cache and both executors
 * from it to choose where each load runs.
 */
package imageloader;

import android.content.Context;
import android.content.res.Resources;

import common.HashFileNameGenerator;
import decoding.DefaultImageDecoder;
import diskcache.FileDiskCache;
import download.UrlImageDownloader;
import memorycache.LruBitmapCache;

import java.util.concurrent.Executor;

/** The parts the loader works with, fixed once built. */
public final class LoaderConfiguration
{
    public final Resources resources;
    public final Executor taskExecutor;
    /**
     * TaskSubmitter uses this executor when the disk cache already holds the URI; taskExecutor
     * gets every other load.
     */
    public final Executor cachedTaskExecutor;
    public final FileDiskCache diskCache;
    public final LruBitmapCache memoryCache;
    public final UrlImageDownloader downloader;
    public final DefaultImageDecoder decoder;
    public final LoadOptions defaultOptions;

    public LoaderConfiguration(Builder builder)
    {
        // Resources are taken from the builder's context here, so context must be non-null before
        // the constructor runs.
        resources = builder.context.getResources();
        taskExecutor = builder.taskExecutor;
        cachedTaskExecutor = builder.cachedTaskExecutor;
        diskCache = builder.diskCache;
        memoryCache = builder.memoryCache;
        downloader = builder.downloader;
        decoder = builder.decoder;
        defaultOptions = builder.defaultOptions;
    }

    /** The caller fills what it leaves null; custom* say an executor was supplied rather than made. */
    public static final class Builder
    {
        public final Context context;
        public Executor taskExecutor;
        public boolean customExecutor;
        public Executor cachedTaskExecutor;
        public boolean customCachedExecutor;
        public FileDiskCache diskCache;
        public HashFileNameGenerator fileNameGenerator;
        public LruBitmapCache memoryCache;
        public UrlImageDownloader downloader;
        public DefaultImageDecoder decoder;
        public LoadOptions defaultOptions;

        public Builder(Context context)
        {
            this.context = context;
        }
    }
}
