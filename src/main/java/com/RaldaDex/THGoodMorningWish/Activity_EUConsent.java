package com.RaldaDex.THGoodMorningWish;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import app.ads.AdManager;

/**
 * EU consent screen from the options menu: asks for the consent status, shows the form through
 * EuConsentListener, and goes back to the main screen once it is resolved.
 */
public class Activity_EUConsent extends AppCompatActivity {

    public AdManager adManager;
    public ConsentForm consentForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eu_consent);
        adManager = new AdManager(this);
        ConsentInformation.getInstance(this)
                .requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new EuConsentListener(this));
    }

    /** Returns to MainActivity and closes this screen. */
    public static void onConsentResolved(Activity_EUConsent activity) {
        MainActivity.safeStartActivity(activity, new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
