package listener;

/**
 * Told when ConfigLoadTask starts and whether it loaded a usable config.
 */
public interface ResultCallback {
    void onStart();

    void onResult(Boolean value);
}
