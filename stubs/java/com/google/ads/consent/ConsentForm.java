package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.net.URL;

/**
 * Stand-in for Google's consent library: the consent form, a dialog in which the user picks
 * personalized or non-personalized ads; the choice becomes the stored status.
 */
public class ConsentForm {
    public final Builder builder;
    public AlertDialog dialog;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Whether the form is showing. */
    public boolean g() {
        return dialog != null && dialog.isShowing();
    }

    /** Loads the form; the listener hears c() when it is loaded. */
    public void h() {
        new Handler(Looper.getMainLooper()).post(() -> builder.listener.c());
    }

    /** Shows the form; the listener hears d(), then a(status) with the user's choice. */
    public void i() {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) b.setPositiveButton("Personalized ads", (d, w) -> choose(ConsentStatus.PERSONALIZED));
        if (builder.nonPersonalized) b.setNegativeButton("Non-personalized ads", (d, w) -> choose(ConsentStatus.NON_PERSONALIZED));
        dialog = b.show();
        builder.listener.d();
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(builder.context).consentStatus = status;
        builder.listener.a(status);
    }

    public static class Builder {
        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener;
        public boolean personalized;
        public boolean nonPersonalized;
        public boolean adFree;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder j() {
            personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder i() {
            nonPersonalized = true;
            return this;
        }

        /** Offers an ad-free option. */
        public Builder g() {
            adFree = true;
            return this;
        }
    }
}
