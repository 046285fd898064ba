package util;

import android.graphics.Bitmap;
import android.view.View;

/** Told when an image load ends; this base does nothing, subclasses override what they need. */
public class LoadingListener
{
    public void onLoadingComplete(String uri, View view, Bitmap bitmap)
    {
    }

    public void onLoadingFailed(String uri, View view, Throwable cause)
    {
    }
}
