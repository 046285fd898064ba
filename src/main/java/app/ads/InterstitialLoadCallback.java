/*
 * Handles an interstitial that showInterstitial loads on demand for one request, carrying the
 * manager, requestId and placement so the result can be reported back.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

//AdMob
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager adManager;
    public final int requestId;
    public final String placement;

    public InterstitialLoadCallback(AdManager adManager, int requestId, String placement) {
        this.adManager = adManager;
        this.requestId = requestId;
        this.placement = placement;
    }

    /**
     * A failed load tries MAX when AdConfig.useFallbackAd is set; otherwise it closes the dialog
     * and ends the request.
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (AdConfig.useFallbackAd) {
            adManager.showMaxInterstitial(requestId, placement);
        } else {
            if (this.adManager.progressDialog.isShowing()) {
                this.adManager.progressDialog.dismiss();
            }
            adManager.adCallback.onAdFinished(requestId, placement);
        }
    }

    /**
     * The loaded ad lives only here, not in adManager.interstitialAd. If skipAppOpenAd is set it
     * is not shown and the request ends at once; otherwise DismissCallback ends the request after
     * dismissal.
     */
    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        if (this.adManager.progressDialog.isShowing()) {
            this.adManager.progressDialog.dismiss();
        }

        interstitialAd.setFullScreenContentCallback(new DismissCallback(this));

        if (!AdConfig.skipAppOpenAd) {
            interstitialAd.show((Activity) adManager.context);
        } else {
            adManager.adCallback.onAdFinished(requestId, placement);
        }
    }
}
