package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd: a loaded ad of an ad unit, and the switch whether MAX loads are filled. */
public class MaxAd {
    /** When true, every MAX load answers with an ad; by default each answers "no fill". */
    public static boolean fill = false;

    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
