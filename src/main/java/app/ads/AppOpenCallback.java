/*
 * Reacts to a shown app-open ad. On dismissal, and on a failed show when no fallback is set, it
 * reports onAdFinished with the request code and placement stored on the owning load callback.
 * When useFallbackAd is set, a failed show goes to the MAX interstitial instead.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback owner;

    public AppOpenCallback(AppOpenLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.manager.adCallback.onAdFinished(owner.requestCode, owner.placement);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The fallback path takes over, so the progress dialog and the finish report are left to
        // it.
        if (AdConfig.useFallbackAd) {
            owner.manager.showMaxInterstitial(owner.requestCode, owner.placement);
            return;
        }
        if (owner.manager.progressDialog.isShowing()) {
            owner.manager.progressDialog.dismiss();
        }
        owner.manager.adCallback.onAdFinished(owner.requestCode, owner.placement);
    }
}
