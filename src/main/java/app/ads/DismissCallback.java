/*
 * Ends an on-demand AdMob interstitial request: when the ad is dismissed, it reports the owning
 * InterstitialLoadCallback's requestId and placement to the manager's listener.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class DismissCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public DismissCallback(InterstitialLoadCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.adManager.adCallback.onAdFinished(owner.requestId, owner.placement);
    }
}
