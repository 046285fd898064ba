package imageloader;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import display.ImageDisplayer;

/** How one image is loaded and shown: placeholder images, caching, decode options, displayer. */
public final class LoadOptions
{
    public final int emptyUriImageRes;
    public final int failImageRes;
    public final boolean resetViewBeforeLoading;
    public final boolean cacheOnDisk;
    public final int imageScaleType;
    public final BitmapFactory.Options decodingOptions;
    public final boolean considerExifParams;
    public final ImageDisplayer displayer;

    public Drawable emptyUriImage;
    public Drawable loadingImage;
    public int loadingImageRes;
    /** Run the load on the calling thread instead of the loader's threads. */
    public boolean syncLoading;
    /** A fixed decode width for a decode request; 0 for none. */
    public int width;
    public Object tag;
    public boolean memoryCacheable = true;

    public LoadOptions(Builder builder)
    {
        emptyUriImageRes = builder.emptyUriImageRes;
        failImageRes = builder.failImageRes;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheOnDisk = builder.cacheOnDisk;
        imageScaleType = builder.imageScaleType;
        decodingOptions = builder.decodingOptions;
        considerExifParams = builder.considerExifParams;
        displayer = builder.displayer;
    }

    /** Where the result is shown: the main thread. */
    public Handler getHandler()
    {
        return new Handler(Looper.getMainLooper());
    }

    public static final class Builder
    {
        public int emptyUriImageRes;
        public int failImageRes;
        public boolean resetViewBeforeLoading;
        public boolean cacheOnDisk;
        public int imageScaleType;
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        public boolean considerExifParams;
        public ImageDisplayer displayer = new ImageDisplayer();
    }
}
