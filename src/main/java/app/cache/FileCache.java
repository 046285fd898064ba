package app.cache;

import android.content.Context;

import java.io.File;

/** The app's cache folder for images, made when this is constructed. */
public class FileCache
{
    public final File cacheDir;

    public FileCache(Context context)
    {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }
}
