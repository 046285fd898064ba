package app.ads;

import app.ui.SplashNavigator;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Listens to the consent form shown at start for an UNKNOWN status: stores the user's answer,
 * then goes home; a form error goes home without storing.
 */
public final class ConsentFormCallback extends ConsentFormListener {
    public final ConsentContext context;

    public ConsentFormCallback(ConsentContext context) {
        this.context = context;
    }

    @Override
    public void a(ConsentStatus status) {
        // As in EuConsentListener: only NON_PERSONALIZED stores "0", every other answer "1".
        if (status == ConsentStatus.NON_PERSONALIZED) {
            AdConfig.consentType = "NON_PERSONALIZED";
            AdManager.setGdprConsent("0");
        } else {
            AdConfig.consentType = "PERSONALIZED";
            AdManager.setGdprConsent("1");
        }
        ((SplashNavigator) context.callback).openHome();
    }

    @Override
    public void b(String errorDescription) {
        ((SplashNavigator) context.callback).openHome();
    }

    @Override
    public void c() {
        context.consentForm.i();
    }
}
