/*
 * Reacts to a consent-information update by building a consent form for the held activity, storing
 * it there and showing it through h() unless g() returns true. The form's listener records the
 * chosen status in AdConfig.consentType and on the activity's adManager before calling
 * Activity_EUConsent.onConsentResolved. An error callback or a() resolves without recording a
 * status.
 */
package com.RaldaDex.THGoodMorningWish;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import app.ads.AdConfig;
import app.ads.AdManager;

public final class EuConsentListener
  implements ConsentInfoUpdateListener {

  public final Activity_EUConsent consentActivity;

  public EuConsentListener(Activity_EUConsent activity) {
    this.consentActivity = activity;
  }

  @Override
  public final void b(ConsentStatus status) {
    URL privacyUrl = null;
    try {
      // If the URL cannot be parsed, the exception is only printed and the builder receives null.
      privacyUrl = new URL("https://policy.example/privacy-mobile-app/");
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    ConsentForm.Builder builder = new ConsentForm.
      Builder(this.consentActivity, privacyUrl);
    builder.withListener(
      new ConsentFormListener() {

        @Override
        public void a(ConsentStatus enumStatus) {
          // Only NON_PERSONALIZED gives "0"; any other status falls to default and is recorded as
          // PERSONALIZED with "1".
          switch (enumStatus) {
            case NON_PERSONALIZED:
              AdConfig.consentType = "NON_PERSONALIZED";
              AdManager manager = EuConsentListener.this.consentActivity.adManager;
              String value = "0";
              manager.setGdprConsent(value);
              break;
            default:
              AdConfig.consentType = "PERSONALIZED";
              manager = EuConsentListener.this.consentActivity.adManager;
              value = "1";
              manager.setGdprConsent(value);
          }

          Activity_EUConsent.onConsentResolved(
            EuConsentListener.this.consentActivity);
        }

        @Override
        public void b(String message) {
          Activity_EUConsent.onConsentResolved(EuConsentListener.this.consentActivity);
        }

        @Override
        public void d() {

        }

        @Override
        public void c() {
          // Uses the form stored on the activity once the builder has been turned into a
          // ConsentForm.
          EuConsentListener.this.consentActivity.consentForm.i();
        }
        });

      builder.j();
      builder.i();
      builder.g();
      this.consentActivity.consentForm = new ConsentForm(builder);
      if (!this.consentActivity.consentForm.g()) {
        this.consentActivity.consentForm.h();
      }
    }


  @Override
  public final void a() {
    Activity_EUConsent.onConsentResolved(this.consentActivity);
  }
}
