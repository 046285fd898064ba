package com.google.ads.consent;

/** Stand-in for Google's consent library: where the request is taken to come from. */
public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED, DEBUG_GEOGRAPHY_EEA, DEBUG_GEOGRAPHY_NOT_EEA
}
