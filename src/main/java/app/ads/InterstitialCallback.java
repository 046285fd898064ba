/*
 * Follows a preloaded AdMob interstitial that showInterstitial is showing, reporting dismissal to
 * the manager's listener and turning to MAX when showing fails.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final int requestId;
    public final String placement;

    public InterstitialCallback(AdManager adManager, int requestId, String placement) {

        this.adManager = adManager;
        this.requestId = requestId;
        this.placement = placement;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the shared field when the ad shows keeps it from being shown again.
        adManager.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.adCallback.onAdFinished(requestId, placement);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Goes to MAX without checking AdConfig.useFallbackAd.
        adManager.showMaxInterstitial(requestId, placement);
    }
}
