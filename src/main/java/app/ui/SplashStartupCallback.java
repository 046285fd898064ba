/*
 * Receives the result of the splash configuration load, timed as "s1". On success it initializes
 * the SDKs, applies ad flags and checks for an update and consent, in that order. On failure it
 * points AdConfig at a backup server and runs a second ConfigLoadTask timed as "s2", which repeats
 * the same three steps on success. If that also fails, a dialog that cannot be cancelled shows an
 * error code and timestamp, and its close button goes to ExitDialogListener.
 */
package app.ui;

import android.app.AlertDialog;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.ExitDialogListener;

import com.RaldaDex.THGoodMorningWish.R;
import com.RaldaDex.THGoodMorningWish.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import task.ConfigLoadTask;
import listener.ResultCallback;

public final class SplashStartupCallback implements ResultCallback {

    public final SplashActivity activity;

    public SplashStartupCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        AdManager.trackTiming("start", "s1");
    }

    @Override
    public void onResult(Boolean value) {
        if (value) {
            AdManager.trackTiming("end", "s1");
            SplashActivity.initSdks(activity);
            SplashActivity.applyAdFlags(activity);
            SplashActivity.checkUpdateAndConsent(activity);
        } else {
            // The end timing is recorded on both branches, so "s1" is always closed.
            AdManager.trackTiming("end", "s1");
            // Switch to the backup server configuration and retry
            AdConfig.serverUrl = "https://server.example";
            AdConfig.appVersionTag = ".3J";
            AdConfig.serverIndex = 0;
            // Replaces the activity's task reference with the retry task.
            activity.configTask = new ConfigLoadTask(new ResultCallback() {
                @Override
                public void onStart() {
                    activity.adManager.showToast("Connecting to server...");
                    AdManager.trackTiming("start", "s2");
                }

                @Override
                public void onResult(Boolean value) {
                    AdManager.trackTiming("end", "s2");
                    if (value) {
                        SplashActivity.initSdks(activity);
                        SplashActivity.applyAdFlags(activity);
                        SplashActivity.checkUpdateAndConsent(activity);
                    } else {
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
                        // With sdkInt 30, region "US", load times 5 and 8 and version "1.0", this
                        // gives [ERR30.US1H.3J.5.8:1.0].
                        String errorMsg = "[ERR" + AdConfig.sdkInt + "." +
                                AdConfig.region + "1H" + ".3J" +
                                "." + AdConfig.firstLoadSeconds + "." + AdConfig.retryLoadSeconds + ":" +
                                AdConfig.versionName + "]";
                        AdManager adManager = activity.adManager;
                        String title = activity.getString(R.string.failed_server);
                        String message = errorMsg + "\n\n" + activity.getString(R.string.failed_server_msg) + " (" + timestamp + ")";
                        AlertDialog.Builder builder = new AlertDialog.Builder(adManager.context, 3);
                        // Back cannot dismiss the dialog; only the close button ends it.
                        builder.setCancelable(false);
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(R.string.close, new ExitDialogListener(adManager));
                        builder.create().show();
                    }
                }
            });
            // Nothing is retried until execute starts the new task.
            activity.configTask.execute();
        }
    }
}
