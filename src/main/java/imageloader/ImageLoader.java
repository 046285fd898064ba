package imageloader;

/** The image loader: one shared instance, its configuration and the engine that runs its loads. */
public class ImageLoader
{
    public static ImageLoader instance;

    public LoaderConfiguration configuration;
    public LoaderEngine engine;
}
