package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** Stand-in for Google Mobile Ads' AppOpenAd: load answers its callback later on the main thread (show: FullScreenAd). */
public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // Unlike the real SDK, this makes no network request, and the ad unit, request and
        // orientation are ignored.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) callback.onAdLoaded(new AppOpenAd());
            else callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
