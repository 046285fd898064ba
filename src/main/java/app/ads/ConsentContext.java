/*
 * Shared holder for the consent listeners. The callback is stored under the AdSettings type, and
 * the listeners cast it back to SplashNavigator; manager and consentForm stay null until assigned.
 */
package app.ads;

import android.content.Context;

import app.ui.SplashNavigator;

import com.google.ads.consent.ConsentForm;

import app.settings.AdSettings;

public final class ConsentContext {
    public ConsentContext(Context context, SplashNavigator callback) {
        this.context = context;
        this.callback = callback;
    }

    public Context context;
    public AdSettings callback;
    public AdManager manager;
    public ConsentForm consentForm;
}
