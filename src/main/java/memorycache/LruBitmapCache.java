package memorycache;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded bitmaps by cache key, the least recently used dropped beyond maxBytes. */
public class LruBitmapCache extends LruCache<String, Bitmap>
{
    public LruBitmapCache(int maxBytes)
    {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap)
    {
        return bitmap.getByteCount();
    }
}
