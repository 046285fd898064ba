/*
 * Downloads the privacy policy page in the background and shows it in a text view as styled text
 * from Html.fromHtml. onCreate binds policyText before it starts PolicyTask, because onPostExecute
 * writes to that view on the main thread.
 */
package com.RaldaDex.THGoodMorningWish;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.NetworkUtils;

/**
 * Shows the privacy policy page, fetched from the policy server, as text.
 */
public class PrivacyActivity extends AppCompatActivity {

    public TextView policyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(R.string.privacy_title);
        policyText = findViewById(R.id.privacy_text);
        new PolicyTask().execute("https://policy.example/privacy-mobile-app/");
    }

    /** Downloads the page off the main thread; a failed download shows failed_server. */
    public final class PolicyTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // A null result from downloadText is the case that onPostExecute treats as a failed
            // download.
            return NetworkUtils.downloadText(params[0]);
        }

        @Override
        protected void onPostExecute(String html) {
            if (html == null) {
                policyText.setText(R.string.failed_server);
            } else {
                // Html.fromHtml turns the page's markup into styled text, so the tags are not
                // shown as raw text.
                policyText.setText(Html.fromHtml(html));
            }
        }
    }
}
