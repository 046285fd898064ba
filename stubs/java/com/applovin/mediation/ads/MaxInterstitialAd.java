package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX's MaxInterstitialAd: load and show answer its listener later on the main thread. */
public class MaxInterstitialAd {
    public final String adUnitId;
    public MaxAdListener listener;
    public MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.fill) listener.onAdLoaded(ad = new MaxAd(adUnitId));
            else listener.onAdLoadFailed(adUnitId, MaxError.noFill());
        });
    }

    /** Reports displayed, then hidden. */
    public void showAd() {
        // Shows nothing; hidden follows displayed at once, where MAX waits until the user closes
        // the ad.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onAdDisplayed(ad);
            main.post(() -> listener.onAdHidden(ad));
        });
    }
}
