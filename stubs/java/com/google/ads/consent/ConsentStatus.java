package com.google.ads.consent;

/** Stand-in for Google's consent library: the user's consent for ads. */
public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
