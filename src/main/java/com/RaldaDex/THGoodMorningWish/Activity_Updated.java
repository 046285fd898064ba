package com.RaldaDex.THGoodMorningWish;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AdConfig;

/**
 * Shown instead of the main screen when the server names a newer version; its button opens the
 * app's store page (AdConfig.marketUrl).
 */
public class Activity_Updated extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.update_title);
        findViewById(R.id.update_button).setOnClickListener(v -> MainActivity.safeStartActivity(this,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.marketUrl))));
    }
}
