package sizing;

import assist.ImageSize;

/** Size limits for decoded bitmaps. */
public final class ImageSizeLimits
{
    /** The largest bitmap the loader is meant to decode. */
    public static final ImageSize maxBitmapSize = new ImageSize(2048, 2048);
}
