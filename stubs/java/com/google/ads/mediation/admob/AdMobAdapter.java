package com.google.ads.mediation.admob;

/** Stand-in for the AdMob mediation adapter: names the network whose extras an AdRequest carries. */
public class AdMobAdapter {
}
