package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

/** Stand-in for AppLovin MAX's MaxNativeAdView: the view a loaded native ad is shown in. */
public class MaxNativeAdView extends View {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
