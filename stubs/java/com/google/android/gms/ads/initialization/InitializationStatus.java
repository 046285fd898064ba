package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: handed to the listener once initialization is done. */
public class InitializationStatus {
}
