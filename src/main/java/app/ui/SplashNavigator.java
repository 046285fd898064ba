/*
 * Implements openHome for the splash screen by starting the ad manager's "open" flow at position
 * 0.
 */
package app.ui;

import android.os.Build;

import app.ads.AdConfig;

import com.RaldaDex.THGoodMorningWish.SplashActivity;

import app.settings.AdSettings;

public final class SplashNavigator implements AdSettings {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openHome() {
        // Below Lollipop the ad flag is forced to false and the third argument becomes true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.adManager.showLoadingThenAd("open", 0, false, AdConfig.adsEnabled);
        } else {
            activity.adManager.showLoadingThenAd("open", 0, true, false);
        }
    }
}
