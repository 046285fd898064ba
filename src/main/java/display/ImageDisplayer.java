package display;

import android.graphics.Bitmap;

import assist.LoadSource;

import imageaware.ImageViewTarget;

/** Puts a loaded bitmap on its view (main thread). */
public class ImageDisplayer
{
    public void display(Bitmap bitmap, ImageViewTarget target, LoadSource source)
    {
        target.setImageBitmap(bitmap);
    }
}
