/*
 * Keeps a MAX banner view's visibility and auto-refresh in step with its load result; only load
 * success and load failure change anything.
 */
package app.ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final MaxAdView adView;

    public MaxBannerListener(MaxAdView maxAdView) {
        adView = maxAdView;
    }

    /**
     * A successful load shows the view and lets MAX refresh it automatically.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    /**
     * GONE frees the banner's space in the layout, and stopping auto-refresh halts further
     * automatic reloads.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }

    @Override
    public void onAdClicked(final MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {

    }

    @Override
    public void onAdHidden(final MaxAd ad) {

    }
}
