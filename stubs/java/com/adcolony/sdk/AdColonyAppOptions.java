package com.adcolony.sdk;

/** Stand-in for AdColony's AdColonyAppOptions: the options set on it. */
public class AdColonyAppOptions {
    public boolean keepScreenOn;
    public String gdprConsentString;
    public boolean gdprRequired;

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        this.gdprConsentString = consentString;
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        this.gdprRequired = required;
        return this;
    }
}
