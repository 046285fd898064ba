package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in part shared by Google Mobile Ads' full-screen ads (app-open, interstitial): show reports shown, then dismissed, later on the main thread. */
public abstract class FullScreenAd {
    public FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            main.post(fullScreenContentCallback::onAdDismissedFullScreenContent);
        });
    }
}
