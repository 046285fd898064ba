package loading;

/**
 * Told once when an image load ends: onReady with the loaded image, or onFailed.
 */
public interface LoadListener<T> {
    void onReady(T resource);

    void onFailed();
}
