package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAdViewAdListener: the events of a banner view. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
