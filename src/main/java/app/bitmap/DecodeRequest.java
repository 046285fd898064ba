/*
 * Immutable record of one image decode: model and resource keys, signature, tag, cache flag,
 * target size, result target and its own BitmapFactory.Options. Its constructor takes width, tag
 * and the cache flag from LoadOptions and copies its decoding options field by field, so later
 * changes to those LoadOptions fields do not reach this request.
 */
package app.bitmap;

import android.graphics.BitmapFactory;

import imageloader.LoadOptions;

import app.cache.CacheKey;

import app.target.ResourceTarget;

public final class DecodeRequest
{
    public final String modelKey;
    public final CacheKey resourceKey;
    public final String signature;
    public final Object tag;
    /**
     * Taken from the load options; says whether the result may be kept in the memory cache.
     */
    public final boolean memoryCacheable;
    public final int width;
    public final int height;
    public final ResourceTarget target;
    public final BitmapFactory.Options decodeOptions;

    /**
     * options and options.decodingOptions must be non-null, or the constructor throws
     * NullPointerException.
     */
    public DecodeRequest(String modelKey, String signature, CacheKey resourceKey,
                         int height, ResourceTarget target, LoadOptions options)
    {
        this.modelKey = modelKey;
        this.signature = signature;
        this.resourceKey = resourceKey;
        // Width comes from the options, while height arrives as its own argument.
        width = options.width;
        this.height = height;
        this.target = target;
        tag = options.tag;
        memoryCacheable = options.memoryCacheable;

        // defensive copy for BitmapFactory.Options
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDensity = options.decodingOptions.inDensity;
        decodeOptions.inDither = options.decodingOptions.inDither;
        decodeOptions.inInputShareable = options.decodingOptions.inInputShareable;
        decodeOptions.inJustDecodeBounds = options.decodingOptions.inJustDecodeBounds;
        decodeOptions.inPreferredConfig = options.decodingOptions.inPreferredConfig;
        decodeOptions.inPurgeable = options.decodingOptions.inPurgeable;
        decodeOptions.inSampleSize = options.decodingOptions.inSampleSize;
        decodeOptions.inScaled = options.decodingOptions.inScaled;
        decodeOptions.inScreenDensity = options.decodingOptions.inScreenDensity;
        decodeOptions.inTargetDensity = options.decodingOptions.inTargetDensity;
        // Assignment copies the reference, so this request and the source options share the same
        // temp array.
        decodeOptions.inTempStorage = options.decodingOptions.inTempStorage;
        decodeOptions.inPreferQualityOverSpeed = options.decodingOptions.inPreferQualityOverSpeed;
        // The reuse bitmap is likewise shared by reference, not duplicated.
        decodeOptions.inBitmap = options.decodingOptions.inBitmap;
        decodeOptions.inMutable = options.decodingOptions.inMutable;
    }
}
