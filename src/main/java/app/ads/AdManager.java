/*
 * Chooses and shows banner, native, interstitial and app-open ads from AdMob, with AppLovin MAX as
 * the other network, steered by flags in AdConfig. Callers place a banner with addBannerAd and ask
 * for a full-screen ad with showLoadingThenAd, which shows a progress dialog, applies the shared
 * request counter and calls showInterstitial. The load and show callback classes dismiss that same
 * progressDialog and report the end of a request through adCallback.onAdFinished. An AdMob
 * interstitial is preloaded into interstitialAd and reloaded after each show, and failed native or
 * interstitial ads can fall back to MAX.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.AdCompletionListener;
import app.listeners.AdFallbackListener;

import com.RaldaDex.THGoodMorningWish.R;
import com.RaldaDex.THGoodMorningWish.SplashActivity.SplashAdCallback;
import com.RaldaDex.THGoodMorningWish.SplashActivity.SplashCloseCallback;
import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AdManager {

    /**
     * Used as an Activity by getBannerSize, getScreenWidth, showInterstitial and
     * showMaxInterstitial, which cast it and throw ClassCastException for any other Context.
     */
    public Context context;
    /**
     * Recreated by every showLoadingThenAd call and dismissed by the callbacks; showInterstitial
     * and showMaxInterstitial expect it to exist already.
     */
    public ProgressDialog progressDialog;
    /**
     * Receives onAdFinished when a request ends or is skipped; the Context-only constructor leaves
     * it null, so that instance must not run the interstitial methods.
     */
    public AdFallbackListener adCallback;
    public AppOpenAd appOpenAd = null;
    /**
     * Set by loadInterstitial's callback and cleared when a load fails or when
     * InterstitialCallback sees the ad showing, so a shown ad is not reused.
     */
    public InterstitialAd interstitialAd;
    public AdCompletionListener fallbackCallback;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Preloading gives showInterstitial a ready ad if the load finishes before the first request.
     */
    public AdManager(Context context, SplashAdCallback callback, SplashCloseCallback fallbackCallback) {
        this.context = context;
        this.adCallback = callback;
        this.fallbackCallback = fallbackCallback;
        if (!AdConfig.bannerEnabled) loadInterstitial();
    }

    public AdManager(Context context, AdFallbackListener callback) {
        this.context = context;
        this.adCallback = callback;
        if (!AdConfig.bannerEnabled) loadInterstitial();
    }

    /**
     * Stamps the start time or stores elapsed seconds in AdConfig for key "s1" or "s2"; for
     * example, a start at 10,000 ms and an end at 12,500 ms give 2.5. Other keys do nothing, and a
     * null period throws NullPointerException from the string switch.
     */
    public static void trackTiming(String period, String ad) {
        long currentTime;
        switch (period) {
            case "start":
                switch (ad) {
                    case "s1":
                        AdConfig.firstLoadStartMillis = System.currentTimeMillis();
                        break;
                    case "s2":
                        AdConfig.retryLoadStartMillis = System.currentTimeMillis();
                        break;
                }
                break;
            case "end":
                currentTime = System.currentTimeMillis();
                switch (ad) {
                    case "s1":
                        AdConfig.firstLoadSeconds = (currentTime - AdConfig.firstLoadStartMillis) / 1000.0;
                        break;
                    case "s2":
                        AdConfig.retryLoadSeconds = (currentTime - AdConfig.retryLoadStartMillis) / 1000.0;
                        break;
                }
                break;
        }
    }

    /**
     * Marks GDPR as required for AdColony mediation, passes the consent string through the
     * adapter's app options and asks AdColony to keep the screen on.
     */
    public static void setGdprConsent(String consentStatus) {
        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        appOptions.setKeepScreenOn(true);
        appOptions.setGDPRConsentString(consentStatus);
        appOptions.setGDPRRequired(true);
    }

    /**
     * Built as indefinite, then switched to short before show. The message view comes from the
     * snackbar view's first child, which must be a SnackbarContentLayout or the cast throws.
     */
    public static void showSnackbar(CoordinatorLayout parent, String message) {

        Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE);
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        TextView tv = content.getMessageView();
        tv.setText(message);

        snackbar.setDuration(Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundResource(R.drawable.bg_gradient_toolbar);
        snackbar.show();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public void addBannerAd(FrameLayout container, LinearLayout linearLayout) {

        // Order matters: bannerType 2 or bannerEnabled picks a MAX banner, bannerType 1 picks
        // a native ad, and anything else picks an AdMob banner.
        if (AdConfig.bannerType == 2 || AdConfig.bannerEnabled) {
            addMaxBannerAd(linearLayout);
        } else if (AdConfig.bannerType == 1 && !AdConfig.bannerEnabled) {
            this.loadNativeAd(container, linearLayout);
        } else {
            // The "npa" = "1" extra asks AdMob for non-personalized ads; the two branches differ
            // only in that extra and in the listener class.
            if (ConsentInformation.getInstance(this.context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                final AdView bannerView = new AdView(this.context);
                AdRequest bannerAdRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                bannerView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
                bannerView.setAdSize(this.getBannerSize());
                // The view joins linearLayout before loading, and container goes only to the
                // listener.
                linearLayout.addView(bannerView);
                bannerView.loadAd(bannerAdRequest);
                bannerView.setAdListener(new BannerRetryListener(this, bannerView, container, linearLayout));

            } else {

                final AdView bannerView = new AdView(this.context);
                AdRequest bannerAdRequest = new AdRequest.Builder().build();
                bannerView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
                bannerView.setAdSize(this.getBannerSize());
                linearLayout.addView(bannerView);
                bannerView.loadAd(bannerAdRequest);
                bannerView.setAdListener(new BannerAdListener(this, bannerView, container, linearLayout));
            }
        }
    }

    public AdSize getBannerSize() {
// Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating: a 1080 px wide screen at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

// Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
    }

    /**
     * Returns raw pixels, unlike getBannerSize, which works in dp.
     */
    public int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public boolean isLandscape() {
        return this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Loads asynchronously, so interstitialAd stays null until the callback runs, and
     * showInterstitial loads on demand meanwhile.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AdManager.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No parameter shadows the name here, so this clears AdManager's field; in
                        // onAdLoaded the parameter shadows it, hence AdManager.this.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * When skipAppOpenAd is set or useDefault is false, nothing shows and onAdFinished runs at
     * once. Otherwise non-countable requests always reach showInterstitial and countable ones
     * reach it on an interval hit, after which the ad callbacks report the finish instead of this
     * method.
     */
    public void showLoadingThenAd(String placement, int requestId, boolean isCountable, boolean useDefault) {
        // Callbacks read the field when they run, so callbacks from an earlier request dismiss
        // this newer dialog.
        this.progressDialog = new ProgressDialog(context);
        if (!AdConfig.skipAppOpenAd && useDefault) {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            if (!isCountable) {
                showInterstitial(requestId, placement);
                return;
            } else {
                // Only every n-th request shows an ad; "cats" may count separately with half the interval
                int interval = AdConfig.interstitialShown && placement.equals("cats") ? AdConfig.adInterval / 2 : AdConfig.adInterval;
                // Counters live in AdConfig, so they are shared by all instances and increase even
                // when no ad shows. With adInterval 4, clicks 4 and 8 show ads, and "cats"
                // shows on impressions 2, 4 and 6. The interval must be at least 1, or % throws
                // ArithmeticException.
                int requestValue = AdConfig.interstitialShown && placement.equals("cats") ? ++AdConfig.impressionCount : ++AdConfig.clickCount;

                if (requestValue % interval == 0) {
                    showInterstitial(requestId, placement);
                    return;
                }
                // No ad this time, so the dialog closes and the request finishes at once below.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        adCallback.onAdFinished(requestId, placement);
    }

    /**
     * With bannerEnabled off, "open" loads a portrait app open ad handled by AppOpenLoadCallback,
     * and other placements show the preloaded interstitial or load one now. With bannerEnabled on,
     * AdMob is skipped: MAX is tried when useFallbackAd is set, else the request ends at once.
     */
    public void showInterstitial(int requestId, String placement) {
        if (!AdConfig.bannerEnabled) {

            if (placement.equals("open")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                AppOpenAd.load(context, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID", adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this, requestId, placement));
            } else {
                if (interstitialAd != null) {

                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }

                    // Reports dismissal and falls back to MAX if showing fails.
                    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this, requestId, placement));

                    interstitialAd.show((Activity) context);

                    // Preloads the next ad straight after show; the field is replaced when that
                    // load completes.
                    loadInterstitial();

                } else {
                    // This ad stays in InterstitialLoadCallback and never enters interstitialAd,
                    // so only this request uses it.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest,
                            new InterstitialLoadCallback(this, requestId, placement));
                }
            }

        } else {
            if (AdConfig.useFallbackAd) {
                showMaxInterstitial(requestId, placement);
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                adCallback.onAdFinished(requestId, placement);
            }
        }
    }

    /**
     * MaxBannerListener shows the banner on load and hides it with GONE on failure.
     */
    public void addMaxBannerAd(LinearLayout adView) {
        MaxAdView maxAdView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", context);
        // Stretch to the width of the screen
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Layout params take pixels, so a height of 150 gives a physical size that varies with
        // screen density.
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, 150));
        adView.addView(maxAdView);
        maxAdView.loadAd();
        maxAdView.setListener(new MaxBannerListener(maxAdView));

    }

    /**
     * Creates a new MAX interstitial for one request and shows it as soon as it loads. The hidden,
     * load-failed and display-failed callbacks each dismiss the dialog and call onAdFinished, so
     * the request ends on success and failure alike.
     */
    public void showMaxInterstitial(int requestId, String placement) {

        MaxInterstitialAd maxInterstitial = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", (Activity) context);

        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                maxInterstitial.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                adCallback.onAdFinished(requestId, placement);
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                adCallback.onAdFinished(requestId, placement);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                adCallback.onAdFinished(requestId, placement);
            }
        });

        maxInterstitial.loadAd();
    }

    /**
     * Puts one AdMob native ad into frameLayout, replacing its contents; on failure the frame is
     * emptied and a MAX banner goes into adCard instead.
     */
    public void loadNativeAd(FrameLayout frameLayout, LinearLayout adCard) {
        AdLoader.Builder builder = new AdLoader.Builder(this.context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        LayoutInflater inflater = (LayoutInflater) AdManager.this.context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // Each asset view is registered and filled before setNativeAd attaches the
                        // ad to those views.
                        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.adv_native_adview, null);
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                        adView.setNativeAd(nativeAd);

                        frameLayout.removeAllViews();

                        frameLayout.addView(adView);

                    }
                });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                frameLayout.removeAllViews();
                addMaxBannerAd(adCard);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        AdRequest.Builder adRequestBuilder;
        // Same consent rule as the banner: non-personalized users get the "npa" extra.
        if (ConsentInformation.getInstance(this.context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        } else {
            adRequestBuilder = new AdRequest.Builder();
        }
        adLoader.loadAd(adRequestBuilder.build());
    }
}
