/*
 * Fills the about screen's toolbar title and app name, and adds a version line formatted from the
 * installed package's versionName.
 */
package com.RaldaDex.THGoodMorningWish;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the app's name and installed version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.about_title);
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        try {
            // If the lookup of the app's own package throws NameNotFoundException, the version
            // view keeps its layout text and only the stack trace is printed.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
