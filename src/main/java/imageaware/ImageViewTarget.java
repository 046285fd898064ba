package imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.target.ResourceTarget;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/** An ImageView an image is loaded into, held weakly so a pending load doesn't keep it alive. */
public class ImageViewTarget implements ResourceTarget
{
    public final WeakReference<ImageView> viewRef;
    /** Whether the view's measured size counts when the target size is worked out. */
    public boolean checkActualViewSize = true;

    public ImageViewTarget(ImageView view)
    {
        viewRef = new WeakReference<>(view);
    }

    /** The view's identity, which the loader keys its expected cache key by. */
    public int getId()
    {
        ImageView view = viewRef.get();
        return view == null ? super.hashCode() : view.hashCode();
    }

    public ImageView getWrappedView()
    {
        return viewRef.get();
    }

    public void setImageDrawable(Drawable drawable)
    {
        ImageView view = viewRef.get();
        if (view != null)
        {
            view.setImageDrawable(drawable);
        }
    }

    public void setImageBitmap(Bitmap bitmap)
    {
        ImageView view = viewRef.get();
        if (view != null)
        {
            view.setImageBitmap(bitmap);
        }
    }

    /** ImageView's private int field (mMaxWidth, mMaxHeight); 0 when missing or unset (Integer.MAX_VALUE). */
    public static int getImageViewFieldValue(Object object, String fieldName)
    {
        try
        {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int value = field.getInt(object);
            return value == Integer.MAX_VALUE ? 0 : value;
        }
        catch (ReflectiveOperationException | RuntimeException e)
        {
            return 0;
        }
    }
}
