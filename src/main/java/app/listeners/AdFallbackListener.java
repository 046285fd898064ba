package app.listeners;

/**
 * Told when an ad placement has ended, shown or not, so the caller goes on.
 */
public interface AdFallbackListener {
    void onAdFinished(int requestId, String placement);
}
