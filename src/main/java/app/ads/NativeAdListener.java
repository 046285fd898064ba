/*
 * Shows a MAX native ad in one container. A load replaces whatever views the container held with
 * the ad view, and a failure empties it so no earlier ad stays visible. Clicks are ignored.
 */
package app.ads;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {
    public final FrameLayout container;

    public NativeAdListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(@Nullable MaxNativeAdView adView, MaxAd ad) {
        super.onNativeAdLoaded(adView, ad);
        // Cleared first so that repeated loads never stack more than one ad view.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public final void onNativeAdLoadFailed(String status, MaxError error) {
        container.removeAllViews();
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }
}
