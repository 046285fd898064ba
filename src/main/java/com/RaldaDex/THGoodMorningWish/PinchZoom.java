/*
 * Shows one remote image full screen in a ZoomableImageView, with a banner ad and a close button.
 * onCreate reads parallel arrays of file names and categories, plus an index, from the starting
 * intent and builds the image URL from them. It then configures the shared ImageLoader singleton,
 * giving defaults to every unset part, unless a configuration was applied earlier. Finally it
 * works out a target size and cache key for the view and either draws a bitmap already in the
 * memory cache or builds a LoadAndDisplayTask. That task runs at once or goes to the engine's task
 * distributor.
 */
package com.RaldaDex.THGoodMorningWish;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.AdManager;

import assist.ImageSize;
import assist.LoadSource;

import com.example.util.ZoomableImageView;

import common.HashFileNameGenerator;

import decoding.DefaultImageDecoder;

import diskcache.FileDiskCache;

import display.ImageDisplayer;

import download.UrlImageDownloader;

import imageaware.ImageViewTarget;

import imageloader.ConfigDefaults;
import imageloader.ImageLoader;
import imageloader.LoadAndDisplayTask;
import imageloader.LoadOptions;
import imageloader.LoaderConfiguration;
import imageloader.LoaderEngine;
import imageloader.LoadingInfo;
import imageloader.TaskSubmitter;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

import memorycache.LruBitmapCache;

import sizing.ImageSizeLimits;

import storage.StorageDirs;

import util.LoadingListener;
import util.LogUtil;

public class PinchZoom extends AppCompatActivity
{
    /**
     * Index into both imageUrls and categories; 0 when the intent carries no POSITION_ID.
     */
    public int position;

    /**
     * File names, read at the same index as categories.
     */
    public String[] imageUrls;
    public String[] categories;

    /**
     * This screen's load options; they are used instead of the configuration defaults.
     */
    public LoadOptions displayOptions;

    public Button closeButton;
    public AdManager adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The class object is the lock for the double-checked creation of ImageLoader.instance
        // below.
        Class<ImageLoader> loaderClass = ImageLoader.class;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinchzoom);

        // Change the status bar color only API level 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
        }

        adHelper = new AdManager(PinchZoom.this);
        final LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
        final FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.addBannerAd(adContainer, adLayout);

        ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.IMAGEID);
        closeButton = (Button) findViewById(R.id.btnClose);

        Intent imageClickIntent = getIntent();

        // Get intent data
        imageUrls = imageClickIntent.getStringArrayExtra("ZOOM_IMAGE_URL");
        categories = imageClickIntent.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");

        position = imageClickIntent.getIntExtra("POSITION_ID", 0);

        // Image URL: server address, folder, category and file name
        String imageUrl = AdConfig.serverUrl + AdConfig.imagePath + categories[position].replace(" ", "%20") + "/" + imageUrls[position].replace(" ", "%20");

        LoadOptions.Builder cb = new LoadOptions.Builder();
        // The launcher icon stands in both for an empty URL and for a failed load.
        cb.emptyUriImageRes = R.mipmap.ic_launcher;
        cb.failImageRes = R.mipmap.ic_launcher;
        // No loading image is set, so this flag is what clears the old image before a load.
        cb.resetViewBeforeLoading = true;
        cb.cacheOnDisk = true;
        cb.imageScaleType = 4;
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. This halves decoded bitmap
        // memory but drops alpha.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null)
        {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        cb.decodingOptions.inPreferredConfig = bitmapConfig;
        cb.considerExifParams = true;
        cb.displayer = new ImageDisplayer();

        // Applying created options
        displayOptions = new LoadOptions(cb);

        // The unlocked test skips the lock once the singleton exists. The second test inside the
        // lock stops two threads from each creating one.
        if (ImageLoader.instance == null)
        {
            synchronized (loaderClass)
            {
                if (ImageLoader.instance == null)
                {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        ImageLoader initLoader = ImageLoader.instance;

        // Build the loader configuration, filling in defaults for everything not set
        Context applicationContext = getApplicationContext();
        // Each default below is applied only while its builder field is still null; an executor
        // already set is marked as custom instead.
        LoaderConfiguration.Builder configBuilder = new LoaderConfiguration.Builder(applicationContext);
        if (configBuilder.taskExecutor == null)
        {
            configBuilder.taskExecutor = ConfigDefaults.createExecutor(3, 4, 1);
        }
        else
        {
            configBuilder.customExecutor = true;
        }
        if (configBuilder.cachedTaskExecutor == null)
        {
            configBuilder.cachedTaskExecutor = ConfigDefaults.createExecutor(3, 4, 1);
        }
        else
        {
            configBuilder.customCachedExecutor = true;
        }
        if (configBuilder.diskCache == null)
        {
            if (configBuilder.fileNameGenerator == null)
            {
                configBuilder.fileNameGenerator = new HashFileNameGenerator();
            }
            Context builderContext = configBuilder.context;
            HashFileNameGenerator fileNameGenerator = configBuilder.fileNameGenerator;
            File cacheDir = StorageDirs.getCacheDirectory(builderContext, true);
            configBuilder.diskCache = new FileDiskCache(cacheDir, fileNameGenerator);
        }
        if (configBuilder.memoryCache == null)
        {
            // An eighth of the heap limit: with maxMemory at 268,435,456 (256 MB) the cache gets
            // 33,554,432.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
            configBuilder.memoryCache = new LruBitmapCache(cacheSize);
        }
        if (configBuilder.downloader == null)
        {
            Context builderContext = configBuilder.context;
            configBuilder.downloader = new UrlImageDownloader(builderContext);
        }
        if (configBuilder.decoder == null)
        {
            configBuilder.decoder = new DefaultImageDecoder();
        }
        if (configBuilder.defaultOptions == null)
        {
            LoadOptions.Builder defaultBuilder = new LoadOptions.Builder();
            configBuilder.defaultOptions = new LoadOptions(defaultBuilder);
        }
        LoaderConfiguration newConfiguration = new LoaderConfiguration(configBuilder);
        // Only the first configuration is applied. On later onCreate calls the configuration is
        // already set, so the newly built one is only logged about and the engine stays unchanged.
        synchronized (initLoader)
        {
            if (initLoader.configuration == null)
            {
                initLoader.engine = new LoaderEngine(newConfiguration);
                initLoader.configuration = newConfiguration;
            }
            else
            {
                LogUtil.log(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        if (ImageLoader.instance == null)
        {
            synchronized (loaderClass)
            {
                if (ImageLoader.instance == null)
                {
                    ImageLoader.instance = new ImageLoader();
                }
            }
        }
        ImageLoader imageLoader = ImageLoader.instance;
        LoadOptions options = this.displayOptions;
        LoadingListener listener = new LoadingListener();
        ImageViewTarget target = new ImageViewTarget(imageView);
        // Loading needs the configuration applied above; without it this throws
        // IllegalStateException.
        LoaderConfiguration configuration = imageLoader.configuration;
        if (configuration == null)
        {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // A null options value falls back to the configuration's defaults.
        if (options == null)
        {
            options = configuration.defaultOptions;
        }
        // With an empty URL nothing is loaded. The view's cache key is dropped and the empty-URI
        // image is shown; a non-zero resource id wins over the drawable.
        if (TextUtils.isEmpty(imageUrl))
        {
            imageLoader.engine.cacheKeys.remove(Integer.valueOf(target.getId()));
            target.getWrappedView();
            Drawable emptyUriImage = options.emptyUriImage;
            if (emptyUriImage != null || options.emptyUriImageRes != 0)
            {
                Resources resources = imageLoader.configuration.resources;
                int emptyUriImageRes = options.emptyUriImageRes;
                target.setImageDrawable(emptyUriImageRes != 0 ? resources.getDrawable(emptyUriImageRes) : emptyUriImage);
            }
            else
            {
                target.setImageDrawable(null);
            }
            target.getWrappedView();
        }
        else
        {
            // Target size: the view's size when known, otherwise the screen size
            DisplayMetrics displayMetrics = imageLoader.configuration.resources.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            ImageSize maxBitmapSize = ImageSizeLimits.maxBitmapSize;
            ImageView widthView = (ImageView) target.viewRef.get();
            int width;
            // Width comes from the first source that gives a positive value. The first is the
            // measured width, used only with checkActualViewSize and a layout width other than
            // WRAP_CONTENT (-2). Next is the layout width; MATCH_PARENT (-1) is not positive, so
            // it falls through. Last is mMaxWidth, read through getImageViewFieldValue.
            if (widthView != null)
            {
                ViewGroup.LayoutParams layoutParams = widthView.getLayoutParams();
                if (target.checkActualViewSize && layoutParams != null && layoutParams.width != -2)
                {
                    width = widthView.getWidth();
                }
                else
                {
                    width = 0;
                }
                if (width <= 0 && layoutParams != null)
                {
                    width = layoutParams.width;
                }
                if (width <= 0)
                {
                    width = ImageViewTarget.getImageViewFieldValue(widthView, "mMaxWidth");
                }
            }
            else
            {
                width = 0;
            }
            // If every source gives 0 or less, the screen width stays. On a 1080-pixel-wide
            // screen, an unmeasured MATCH_PARENT view whose field lookup also gives 0 keeps 1080.
            if (width > 0)
            {
                widthPixels = width;
            }
            ImageView heightView = (ImageView) target.viewRef.get();
            int height;
            // Height uses the same order as width, with the height values and mMaxHeight.
            if (heightView != null)
            {
                ViewGroup.LayoutParams layoutParams = heightView.getLayoutParams();
                if (target.checkActualViewSize && layoutParams != null && layoutParams.height != -2)
                {
                    height = heightView.getHeight();
                }
                else
                {
                    height = 0;
                }
                if (height <= 0 && layoutParams != null)
                {
                    height = layoutParams.height;
                }
                if (height <= 0)
                {
                    height = ImageViewTarget.getImageViewFieldValue(heightView, "mMaxHeight");
                }
            }
            else
            {
                height = 0;
            }
            if (height > 0)
            {
                heightPixels = height;
            }
            ImageSize targetSize = new ImageSize(widthPixels, heightPixels);
            // The key is the URL, an underscore and the size, for example ".../a.jpg_1080x1920".
            // The same URL loaded at another size gets its own cache entry.
            String memoryCacheKey = new StringBuilder(imageUrl).append("_").append(widthPixels).append("x").append(heightPixels).toString();
            // Records the key this view now waits for, replacing any earlier key for the same view
            // id.
            imageLoader.engine.cacheKeys.put(target.getId(), memoryCacheKey);
            target.getWrappedView();
            Bitmap bitmap = (Bitmap) imageLoader.configuration.memoryCache.get(memoryCacheKey);
            // A recycled bitmap can no longer be drawn, so it counts as a miss.
            if (bitmap == null || bitmap.isRecycled())
            {
                Drawable loadingImage = options.loadingImage;
                // A loading drawable or resource is shown first if one is set. Otherwise
                // resetViewBeforeLoading, which is true here, clears the old image.
                if (loadingImage != null || options.loadingImageRes != 0)
                {
                    Resources resources = imageLoader.configuration.resources;
                    int loadingImageRes = options.loadingImageRes;
                    target.setImageDrawable(loadingImageRes != 0 ? resources.getDrawable(loadingImageRes) : loadingImage);
                }
                else if (options.resetViewBeforeLoading)
                {
                    target.setImageDrawable(null);
                }
                // One lock per image URL
                LoaderEngine engine = imageLoader.engine;
                // Each URL gets one ReentrantLock, stored in uriLocks and handed to every task for
                // that URL, so loads of the same image share it.
                ReentrantLock lock = (ReentrantLock) engine.uriLocks.get(imageUrl);
                if (lock == null)
                {
                    lock = new ReentrantLock();
                    engine.uriLocks.put(imageUrl, lock);
                }
                LoadingInfo loadingInfo = new LoadingInfo(imageUrl, target, targetSize, memoryCacheKey, options, listener, lock);
                LoaderEngine taskEngine = imageLoader.engine;
                Handler handler = options.getHandler();
                LoadAndDisplayTask task = new LoadAndDisplayTask(taskEngine, loadingInfo, handler);
                // With syncLoading the task runs on this thread before onCreate goes on. Otherwise
                // it is wrapped in a TaskSubmitter and passed to taskDistributor.
                if (options.syncLoading)
                {
                    task.run();
                }
                else
                {
                    LoaderEngine submitEngine = imageLoader.engine;
                    submitEngine.taskDistributor.execute(new TaskSubmitter(submitEngine, task));
                }
            }
            else
            {
                // A cache hit is drawn at once through the displayer, tagged as coming from the
                // memory cache.
                options.displayer.display(bitmap, target, LoadSource.MEMORY_CACHE);
                target.getWrappedView();
            }
        }

        // Close only finishes this activity, returning to the screen that started it.
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                finish();
            }
        });
    }
}
