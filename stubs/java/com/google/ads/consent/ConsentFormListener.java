package com.google.ads.consent;

/** Stand-in for Google's consent library: the consent form's events (a closed with the user's choice, b error, c loaded, d opened). */
public abstract class ConsentFormListener {
    public void a(ConsentStatus consentStatus) {
    }

    public void b(String errorDescription) {
    }

    public void c() {
    }

    public void d() {
    }
}
