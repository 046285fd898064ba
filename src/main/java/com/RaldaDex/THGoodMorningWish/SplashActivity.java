package com.RaldaDex.THGoodMorningWish;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adcolony.sdk.AdColony;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.MobileAds;
import com.safedk.android.utils.Logger;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.ConsentContext;
import app.ads.ConsentStatusListener;
import app.ui.AdsInitializedListener;
import app.ui.SplashNavigator;
import app.ui.SplashStartupCallback;

import task.ConfigLoadTask;

import app.listeners.AdCompletionListener;
import app.listeners.AdFallbackListener;

import java.util.Random;

/**
 * Splash screen. onCreate fills AdConfig and starts ConfigLoadTask. The static helpers below take
 * the activity as a parameter and act on its fields.
 */
public class SplashActivity extends AppCompatActivity implements LifecycleObserver {

	public static final int DEFAULT_MODE = 0;

	/** Ends the splash flow after the opening ad placement. */
	public final class SplashAdCallback implements AdFallbackListener {
		@Override
		public void onAdFinished(int code, String msg) {
			// go on to the main screen unless the update screen was opened
			if (!updateStarted) {
				// Reached from the ad fallback; skipped once checkUpdateAndConsent has sent
				// the user to the update screen.
				startActivitySafely(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
				SplashActivity.this.finish();
			}
		}
	}

	/** Holds the splash screen that the server-error dialog's Close finishes. */
	public static final class SplashCloseCallback implements AdCompletionListener {
		public final SplashActivity splashActivity;

		public SplashCloseCallback(SplashActivity splashActivity) {
			this.splashActivity = splashActivity;
		}
	}

	public AdManager adManager;
	public ConfigLoadTask configTask;

	// set once the update screen has been started, so the splash flow does not go on to the main screen
	public boolean updateStarted = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
		}

		// Observes the process lifecycle, not this activity's, so the start/stop handlers below
		// follow the whole app going to background or foreground.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

		adManager = new AdManager(this, new SplashAdCallback(), new SplashCloseCallback(this));

		// random config decision for domain switching
		int choice = new Random().nextInt(4) + 1;

		// choice is 1..4, so each server pair is picked half the time (1–2 versus 3–4).
		if (choice == 1 || choice == 2) {
			AdConfig.baseUrl = "https://server-one.example";
			AdConfig.appVersionTag = ".2B";
			AdConfig.serverUrl = AdConfig.baseUrl;
		} else {
			AdConfig.baseUrl = "https://server-two.example";
			AdConfig.appVersionTag = ".1H";
			AdConfig.serverUrl = AdConfig.baseUrl;
		}

		// collect device/app metadata
		try {
			AdConfig.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			AdConfig.appPackageName = getApplicationContext().getPackageName();
			AdConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			AdConfig.sdkInt = Build.VERSION.SDK_INT;
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// getNetworkCountryIso gives a lowercase ISO code, or an empty string when the device
			// is not registered on a network.
			AdConfig.region = tm.getNetworkCountryIso();
		} catch (PackageManager.NameNotFoundException e) {
			// Only the package lookup failure is caught; fields assigned before it keep their new
			// values.
			e.printStackTrace();
		}

		// trigger async config load
		new ConfigLoadTask(new SplashStartupCallback(this)).execute(new String[0]);
	}


	/**
	 * Google Mobile Ads starts only when bannerEnabled is false; AdColony is configured every
	 * time.
	 */
	public static void initSdks(SplashActivity self) {
		if (!AdConfig.bannerEnabled) {
			MobileAds.initialize(self, new AdsInitializedListener());
		}

		AdColony.configure(
			self,
			"YOUR_ADCOLONY_APP_ID",
			"YOUR_ADCOLONY_ZONE_ID_1",
			"YOUR_ADCOLONY_ZONE_ID_2"
		);

		// propagate consent preference
		String consentValue = "NON_PERSONALIZED".equals(AdConfig.consentType) ? "0" : "1";
		// Only NON_PERSONALIZED yields "0"; any other consentType, null included, yields "1".
		self.adManager.setGdprConsent(consentValue);
	}

	/**
	 * The update check runs only when the device SDK is at least minSdkVersion and latestVersion is
	 * non-empty. Letters are stripped and the numbers between the other characters are compared
	 * in order, so "1.2.10" is newer than "1.2.9" and older than "1.3"; a missing part counts as 0.
	 */
	public static void checkUpdateAndConsent(SplashActivity self) {
		boolean shouldUpdate = false;

		if (AdConfig.sdkInt >= AdConfig.minSdkVersion) {
			String installedVer = AdConfig.versionName;
			String remoteVer = AdConfig.latestVersion;

			if (remoteVer != null && !remoteVer.isEmpty()) {
				String[] cleanedInstalled = installedVer.replaceAll("[a-zA-Z]", "").split("[^0-9]+");
				String[] cleanedRemote = remoteVer.replaceAll("[a-zA-Z]", "").split("[^0-9]+");

				for (int i = 0; i < Math.max(cleanedInstalled.length, cleanedRemote.length); i++) {
					long installedPart = i < cleanedInstalled.length && !cleanedInstalled[i].isEmpty() ? Long.parseLong(cleanedInstalled[i]) : 0;
					long remotePart = i < cleanedRemote.length && !cleanedRemote[i].isEmpty() ? Long.parseLong(cleanedRemote[i]) : 0;
					if (installedPart != remotePart) {
						shouldUpdate = installedPart < remotePart;
						break;
					}
				}
			}
		}

		if (shouldUpdate) {
			// Set before leaving so the ad fallback listener does not also open MainActivity.
			self.updateStarted = true;
			startActivitySafely(self, new Intent(self.getBaseContext(), Activity_Updated.class));
			self.finish();
			return;
		}

		// EU consent handling
		Boolean isEU = ConsentInformation.getInstance(self.adManager.context).c()
			== DebugGeography.DEBUG_GEOGRAPHY_EEA;

		// Inside the EU the consent request goes through ConsentStatusListener with a fresh
		// AdManager; everywhere else the opening ad is shown right away.
		if (isEU) {
			ConsentContext ctx = new ConsentContext(self, new SplashNavigator(self));
			ctx.manager = new AdManager(self);
			ConsentInformation.getInstance(self)
				.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentStatusListener(ctx));
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				self.adManager.showLoadingThenAd("open", 0, false, AdConfig.adsEnabled);
			} else {
				// Below Lollipop the last argument is always false, whatever adsEnabled holds.
				self.adManager.showLoadingThenAd("open", 0, true, false);
			}
		}
	}

	/**
	 * adFlags is a flag string: positions 0–5 each set one flag, '0' meaning false and any other
	 * character true. "101000" sets adsEnabled and rewardEnabled and clears the other four.
	 * Characters past index 5 are ignored; a shorter string leaves the remaining flags unchanged.
	 * adFlags must not be null.
	 */
	public static void applyAdFlags(SplashActivity self) {
		for (int i = 0; i < AdConfig.adFlags.length(); i++) {
			switch (i) {
				case 0:
					AdConfig.adsEnabled = AdConfig.adFlags.charAt(i) != '0';
					break;
				case 1:
					AdConfig.interstitialShown = AdConfig.adFlags.charAt(i) != '0';
					break;
				case 2:
					AdConfig.rewardEnabled = AdConfig.adFlags.charAt(i) != '0';
					break;
				case 3:
					AdConfig.bannerEnabled = AdConfig.adFlags.charAt(i) != '0';
					break;
				case 4:
					AdConfig.useFallbackAd = AdConfig.adFlags.charAt(i) != '0';
					break;
				case 5:
					AdConfig.isPremium = AdConfig.adFlags.charAt(i) != '0';
					break;
			}
		}
	}

	// logs the call, ignores a null intent and otherwise starts the activity
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

	public final void updateBackground(boolean landscape) {
		RelativeLayout root = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		Drawable drawable = landscape
			? getResources().getDrawable(R.drawable.bg_banner)
			: getResources().getDrawable(R.drawable.splash);
		root.setBackground(drawable);
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Orientations other than landscape and portrait leave the background unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			updateBackground(true);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			updateBackground(false);
		}
	}

	/**
	 * The process ON_STOP arrives shortly after the last activity stops, so a rotation alone does
	 * not set the skip flag; ON_START clears it again.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void onMoveToBackground() {
		AdConfig.skipAppOpenAd = true;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onMoveToForeground() {
		AdConfig.skipAppOpenAd = false;
	}

	@Override
	public final void onPointerCaptureChanged(boolean hasCapture) {
	}
}
