/*
 * Reads an image stream fully into memory and measures it with a bounds-only decode. It then picks
 * a power-of-two inSampleSize and decodes the image a second time at that reduced size.
 */
package decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.bitmap.DecodeRequest;
import app.cache.CacheKey;

import assist.ImageSize;

import imageaware.ImageViewTarget;
import imageloader.LoadOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes an image stream to at most the target size, halving with inSampleSize. */
public class DefaultImageDecoder
{
    /** Null when the data is no image. The options' decodingOptions are copied, never changed. */
    public Bitmap decode(InputStream in, ImageSize targetSize, String key, ImageViewTarget target,
                         LoadOptions options) throws IOException
    {
        // The stream is buffered into a byte array because the data is decoded twice and a stream
        // can be read only once.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; )
        {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();

        // The height bound is taken from request.height, which is built from targetSize.height,
        // while the width bound is targetSize.width.
        DecodeRequest request = new DecodeRequest(key, null, new CacheKey(key), targetSize.height, target, options);
        BitmapFactory.Options decodeOptions = request.decodeOptions;
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        int sampleSize = 1;
        // The sample size doubles until both sides fit. For a 4000x3000 image and a 1080x1920
        // target, 4000 and 2000 are still wider than 1080, but at 4 the size is 1000x750 and fits,
        // so the sample size is 4. For data that is no image, the bounds stay at -1 and the loop
        // ends at 1.
        while (decodeOptions.outWidth / sampleSize > targetSize.width
                || decodeOptions.outHeight / sampleSize > request.height)
        {
            sampleSize *= 2;
        }
        // inJustDecodeBounds must be turned off, or the second decode would again return no
        // bitmap.
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
    }
}
