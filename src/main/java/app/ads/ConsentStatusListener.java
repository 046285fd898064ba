/*
 * Handles the result of a consent information update. When the stored check passes, a personalized
 * or non-personalized status is saved to AdConfig and passed to AdManager as "1" or "0". Any other
 * status builds a consent form on the privacy-policy URL with ConsentFormCallback as its listener
 * and returns. The splash then leaves for home in every case except the form branch. The error
 * callback a() goes straight to home as well.
 */
package app.ads;

import android.util.Log;

import app.ui.SplashNavigator;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public final class ConsentStatusListener implements ConsentInfoUpdateListener {
    public final ConsentContext context;

    public ConsentStatusListener(ConsentContext context) {
        this.context = context;
    }

    @Override
    public final void a() {
        Log.e("aaa", "a");
        ((SplashNavigator) context.callback).openHome();
    }

    @Override
    public final void b(ConsentStatus consentStatus) {
        // Only a true result here leads to any status mapping or form; false skips straight to
        // openHome.
        AdConfig.consentLoaded = ConsentInformation.e(context.context).g();
        if (AdConfig.consentLoaded) {
            String consentValue;
            switch (consentStatus) {
                case PERSONALIZED:
                    AdConfig.consentType = "PERSONALIZED";
                    context.manager.getClass();
                    consentValue = "1";
                    break;
                case NON_PERSONALIZED:
                    AdConfig.consentType = "NON_PERSONALIZED";
                    context.manager.getClass();
                    consentValue = "0";
                    break;
                default:
                    AdConfig.consentType = "UNKNOWN";
                    ConsentContext context2 = this.context;

                    context2.getClass();
                    // url stays null if the literal fails to parse, and the builder then receives
                    // null.
                    URL url = null;
                    try {
                        url = new URL("https://policy.example/privacy-mobile-app/");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    ConsentForm.Builder builder = new ConsentForm.Builder(context2.context, url);
                    // The form listener gets the same shared context, so it can reach the callback
                    // and the stored form.
                    builder.withListener(new ConsentFormCallback(context2));
                    builder.j();
                    builder.i();
                    builder.g();
                    context2.consentForm = new ConsentForm(builder);
                    // h() is called only when g() returns false for the new form.
                    if (!context2.consentForm.g()) {
                        context2.consentForm.h();
                    }
                    // Returns without openHome, so leaving the splash now rests with
                    // ConsentFormCallback.
                    return;
            }
            // Gets "1" for a personalized status and "0" for a non-personalized one.
            AdManager.setGdprConsent(consentValue);
        }
        ((SplashNavigator) this.context.callback).openHome();
    }
}
