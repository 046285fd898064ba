/*
 * Runs one image load on a loader thread and hands the result to the handler's thread. Under the
 * LoadingInfo lock it tries the memory cache, then the disk cache, and downloads into the disk
 * cache when cacheOnDisk is set. It then decodes the image and stores the bitmap in memory. A
 * failure posts the fail image and onLoadingFailed. A success posts the display, which is skipped
 * if the view now waits for another key, and then onLoadingComplete.
 */
package imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import assist.LoadSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.LogUtil;

/**
 * Loads one image (memory cache, else disk cache, else network into the disk cache), decodes it to
 * the target size, caches it in memory and shows it on the handler's thread.
 */
public final class LoadAndDisplayTask implements Runnable
{
    public final LoaderEngine engine;
    public final LoadingInfo loadingInfo;
    public final Handler handler;

    public LoadAndDisplayTask(LoaderEngine engine, LoadingInfo loadingInfo, Handler handler)
    {
        this.engine = engine;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        final LoadingInfo info = loadingInfo;
        LoaderConfiguration configuration = engine.configuration;
        Bitmap bitmap;
        LoadSource source = LoadSource.MEMORY_CACHE;
        // The lock belongs to the LoadingInfo, so tasks that share it don't fetch and decode at
        // the same time. It is released in finally on every path, including the early return after
        // a failure.
        info.lock.lock();
        try
        {
            bitmap = configuration.memoryCache.get(info.memoryCacheKey);
            // A recycled bitmap can't be drawn, so it counts as a cache miss.
            if (bitmap == null || bitmap.isRecycled())
            {
                File file = configuration.diskCache.get(info.uri);
                // source is chosen before any download, so an image that was just downloaded into
                // the disk cache still reports NETWORK.
                source = file != null ? LoadSource.DISC_CACHE : LoadSource.NETWORK;
                if (file == null && info.options.cacheOnDisk)
                {
                    try (InputStream in = configuration.downloader.getStream(info.uri))
                    {
                        configuration.diskCache.save(info.uri, in);
                    }
                    file = configuration.diskCache.get(info.uri);
                }
                // With disk caching the saved file is decoded. Without it, the image is decoded
                // straight from a new network stream.
                try (InputStream in = file != null ? new FileInputStream(file) : configuration.downloader.getStream(info.uri))
                {
                    bitmap = configuration.decoder.decode(in, info.targetSize, info.memoryCacheKey, info.target, info.options);
                }
                if (bitmap == null)
                {
                    // A null decode is turned into an exception so that the catch below shows the
                    // fail image and reports the failure.
                    throw new IOException("Not an image: " + info.uri);
                }
                configuration.memoryCache.put(info.memoryCacheKey, bitmap);
            }
        }
        catch (IOException | RuntimeException e)
        {
            LogUtil.log(Log.WARN, e, "Can't load " + info.uri);
            // The posted lambda runs later on the handler's thread and can use e because a catch
            // parameter is effectively final. A failImageRes of 0 means no fail image is set.
            handler.post(() ->
            {
                if (info.options.failImageRes != 0)
                {
                    info.target.setImageDrawable(configuration.resources.getDrawable(info.options.failImageRes, null));
                }
                info.listener.onLoadingFailed(info.uri, info.target.getWrappedView(), e);
            });
            return;
        }
        finally
        {
            info.lock.unlock();
        }
        // The lambda can capture only final or effectively final locals, so the reassigned bitmap
        // and source are copied here.
        final Bitmap loaded = bitmap;
        final LoadSource loadedFrom = source;
        handler.post(() ->
        {
            // Shown only if the view still waits for this key (not reused for another image meanwhile).
            if (info.memoryCacheKey.equals(engine.cacheKeys.get(info.target.getId())))
            {
                info.options.displayer.display(loaded, info.target, loadedFrom);
            }
            // The listener hears of completion even when the display was skipped because the view
            // now waits for another key.
            info.listener.onLoadingComplete(info.uri, info.target.getWrappedView(), loaded);
        });
    }
}
