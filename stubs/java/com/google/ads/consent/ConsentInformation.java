package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google's consent library: the process-wide consent status and request geography. */
public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();

    /** Outside the EEA unless set to DEBUG_GEOGRAPHY_EEA. */
    public DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    public ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    public static ConsentInformation e(Context context) {
        return instance;
    }

    public DebugGeography c() {
        return debugGeography;
    }

    /** Whether the request location is in the EEA. */
    public boolean g() {
        return debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    /** Answers later on the main thread with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(consentStatus));
    }
}
