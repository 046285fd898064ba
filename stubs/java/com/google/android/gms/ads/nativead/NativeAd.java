package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd: the ad's text assets (null when the service sent none). */
public class NativeAd {
    public String headline;
    public String advertiser;
    public String body;
    public String callToAction;

    public String getHeadline() {
        return headline;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
