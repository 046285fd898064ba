package storage;

import android.content.Context;

import java.io.File;

/** Where the loader keeps its files. */
public final class StorageDirs
{
    /** The app's external cache folder when preferred and present, else its internal one. */
    public static File getCacheDirectory(Context context, boolean preferExternal)
    {
        File dir = preferExternal ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }
}
