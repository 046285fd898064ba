package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX's MaxAdView: a banner view whose load answers its listener later on the main thread. */
public class MaxAdView extends View {
    public final String adUnitId;
    public MaxAdViewAdListener listener;
    public boolean autoRefresh;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** The listener is read when the answer runs, so one set after loadAd still hears it. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MaxAd.fill) listener.onAdLoaded(new MaxAd(adUnitId));
            else listener.onAdLoadFailed(adUnitId, MaxError.noFill());
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }
}
