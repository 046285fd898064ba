/*
 * Receives the result of an app-open ad load. On success it closes the progress dialog, stores the
 * ad on the manager, attaches the show callback and then shows it, unless skipAppOpenAd is set. On
 * failure it either falls back to the MAX interstitial or closes the dialog and reports the flow
 * finished.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager manager;
    public final String placement;
    public final int requestCode;

    public AppOpenLoadCallback(AdManager manager, int requestCode, String placement) {
        this.manager = manager;
        this.requestCode = requestCode;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(AppOpenAd openAd) {
        if (manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
        manager.appOpenAd = openAd;
        // Attached before show so that dismissal or a failed show is reported back through the
        // manager.
        openAd.setFullScreenContentCallback(new AppOpenCallback(this));
        if (!AdConfig.skipAppOpenAd) {
            // manager.context must be an Activity here, or the cast throws ClassCastException.
            manager.appOpenAd.show((Activity) manager.context);
        } else {
            manager.adCallback.onAdFinished(requestCode, placement);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The dialog is left open on this path; the fallback decides when the flow ends.
        if (AdConfig.useFallbackAd) {
            manager.showMaxInterstitial(requestCode, placement);
            return;
        }
        if (manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
        manager.adCallback.onAdFinished(requestCode, placement);
    }
}
