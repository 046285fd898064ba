package assist;

/** A width and height in pixels: the size an image is decoded to. */
public final class ImageSize
{
    public final int width;
    public final int height;

    public ImageSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
