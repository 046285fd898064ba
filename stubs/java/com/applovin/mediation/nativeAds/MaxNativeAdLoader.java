package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX's MaxNativeAdLoader: a load answers its listener later on the main thread. */
public class MaxNativeAdLoader {
    public final String adUnitId;
    public final Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AppLovin MAX, which requests an ad over the network, this stub only posts a no-fill
     * answer, or a new empty view when MaxAd.fill is true.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.fill) listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd(adUnitId));
            else listener.onNativeAdLoadFailed(adUnitId, MaxError.noFill());
        });
    }
}
