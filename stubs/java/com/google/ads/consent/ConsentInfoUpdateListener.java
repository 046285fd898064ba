package com.google.ads.consent;

/** Stand-in for Google's consent library: the answer to a consent info update; a() on failure, b(status) on update. */
public interface ConsentInfoUpdateListener {
    void a();

    void b(ConsentStatus consentStatus);
}
