/*
 * Runs the start sequence from the manifest's launcher activity, SplashActivity, against the stub
 * ContentServer and checks what opens next: MainActivity, Activity_Updated, or nothing when every
 * server fails. reset() runs before and after each test; it restores the stub's data folder,
 * clears its request log and down-host set, and puts AdConfig and the consent information back to
 * a fixed baseline, because the tests read and write those static fields. serve() swaps in a
 * temporary data folder so a test can serve an altered config. check() and flags() call
 * SplashActivity's static steps directly.
 */
package com.RaldaDex.THGoodMorningWish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdConfig;
import app.ads.AdManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import listener.ResultCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;
import task.ConfigLoadTask;

/** The start flow: splash, config load, server fallback, update check, EU consent. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Read once when the class loads, so reset() can restore the property after serve() has
     * pointed it at a temporary folder.
     */
    static final String DATA = System.getProperty("stub.server.data");
    static final String MAIN = MainActivity.class.getName();

    @Before
    public void setUp() throws Exception {
        AppHost.up();
        // Called here as well as after each test, so every test starts from the baseline even if
        // earlier code left state behind.
        reset();
    }

    @After
    public void reset() {
        System.setProperty("stub.server.data", DATA);
        ContentServer.requests.clear();
        // down holds the host names the stub refuses to answer.
        ContentServer.down.clear();
        ConsentInformation ci = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        ci.debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        ci.consentStatus = ConsentStatus.UNKNOWN;
        // Chained assignments give every field in the chain the same value.
        AdConfig.skipAppOpenAd = AdConfig.consentLoaded = false;
        AdConfig.consentType = "PERSONALIZED";
        AdConfig.storeWebUrl = AdConfig.marketUrl = AdConfig.latestVersion = AdConfig.adFlags = AdConfig.versionName = null;
        AdConfig.categoryPath = "";
        AdConfig.adInterval = 7;
        AdConfig.minSdkVersion = 19;
        AdConfig.sdkInt = 0;
        // Baseline for the config load: the default server host and version tag 1H.
        AdConfig.serverUrl = "https://api.example";
        AdConfig.appVersionTag = "1H";
        AdConfig.adsEnabled = AdConfig.interstitialShown = AdConfig.rewardEnabled = false;
        AdConfig.bannerEnabled = AdConfig.useFallbackAd = AdConfig.isPremium = false;
    }

    /** The launcher activity, started from the manifest's launcher intent. */
    static SplashActivity start() {
        // Resolves the launcher activity declared in the manifest and asserts it is SplashActivity
        // before starting it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashActivity.class.getName(), r.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, launcher.setClassName(r.activityInfo.packageName, r.activityInfo.name)).setup().get();
    }

    static String next() {
        return AppHost.nextStarted().getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Waits until the latest alert dialog exists and is showing, then returns it.
        AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static JSONObject config() throws Exception {
        // The 1H config from the original data folder, used as the template for altered bodies.
        return new JSONObject(new String(Files.readAllBytes(Paths.get(DATA, "config.1H.json"))));
    }

    /** Points the server at a temp folder whose configs all hold body. */
    static void serve(String body) throws Exception {
        // Writes the same body under all three version tags, so the splash reads this body
        // whichever tag it requests.
        Path dir = Files.createTempDirectory("data");
        for (String tag : new String[] {"1H", "2B", "3J"}) {
            Files.write(dir.resolve("config." + tag + ".json"), body.getBytes());
        }
        System.setProperty("stub.server.data", dir.toString());
    }

    /** A good config ends in MainActivity with AdConfig filled from it. */
    @Test
    public void goodConfigOpensMainWithAdConfigFilled() throws Exception {
        SplashActivity s = start();
        assertEquals(MAIN, next());
        assertTrue(s.isFinishing());
        assertTrue(ContentServer.requests.contains(AdConfig.serverUrl.substring(8) + "/config" + AdConfig.appVersionTag + ".json"));
        JSONObject c = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA, "config" + AdConfig.appVersionTag + ".json"))));
        // Fields map as checked here: userId to marketUrl, token to storeWebUrl, categoryPath to
        // categoryPath and retentionDays to adInterval.
        assertEquals(c.getString("userId"), AdConfig.marketUrl);
        assertEquals(c.getString("token"), AdConfig.storeWebUrl);
        assertEquals(c.getString("categoryPath"), AdConfig.categoryPath);
        assertEquals(c.getInt("retentionDays"), AdConfig.adInterval);
    }

    /** Failing first hosts retry on server.example with a toast; all failing shows the dialog whose Close finishes. */
    @Test
    public void failingServersRetryThenBlockingDialog() {
        // With the first two hosts down, the splash falls back to server.example, toasting while
        // it retries, and still reaches MainActivity.
        ContentServer.down.addAll(List.of("server-one.example", "server-two.example"));
        start();
        assertEquals(MAIN, next());
        assertEquals("Connecting to server...", ShadowToast.getTextOfLatestToast());
        assertTrue(ContentServer.requests.contains("server.example/config.3J.json"));

        // With the fallback host down too, a blocking dialog appears; its positive button finishes
        // the splash, and no activity is started.
        ContentServer.down.add("server.example");
        SplashActivity s = start();
        AlertDialog d = dialog();
        assertEquals(s.getString(R.string.failed_server), shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains(s.getString(R.string.failed_server_msg)));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(s.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A newer server version opens Activity_Updated (whose button opens the store page), not MainActivity. */
    @Test
    public void newerVersionOpensUpdateScreen() throws Exception {
        // Every served config gets bannerId 2.0; with that value the splash opens Activity_Updated
        // instead of MainActivity.
        serve(config().put("bannerId", "2.0").toString());
        SplashActivity s = start();
        Intent update = AppHost.nextStarted();
        assertEquals(Activity_Updated.class.getName(), update.getComponent().getClassName());
        // idle() lets the splash finish after starting the update screen; no further activity is
        // started.
        idle();
        assertTrue(s.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only create() runs, which is enough for the update button to exist.
        Activity_Updated u = Robolectric.buildActivity(Activity_Updated.class, update).create().get();
        u.findViewById(R.id.update_button).performClick();
        // The update button opens the market address from the loaded config.
        assertEquals(AdConfig.marketUrl, AppHost.nextStarted().getDataString());
    }

    /** In the EEA a known status goes home with its consent set; UNKNOWN shows the form, whose choice is stored. */
    @Test
    public void eeaConsentStoredBeforeHome() {
        // In the EEA with a stored NON_PERSONALIZED status, the splash goes straight to
        // MainActivity, recording that status and AdColony consent string 0.
        ConsentInformation ci = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        ci.debugGeography = DebugGeography.DEBUG_GEOGRAPHY_EEA;
        ci.consentStatus = ConsentStatus.NON_PERSONALIZED;
        start();
        assertEquals(MAIN, next());
        assertEquals("NON_PERSONALIZED", AdConfig.consentType);
        assertEquals("0", AdColonyMediationAdapter.getAppOptions().gdprConsentString);

        // With UNKNOWN status the form dialog shows and nothing starts until a choice is made; the
        // positive button stores PERSONALIZED and AdColony string 1, then opens MainActivity.
        ci.consentStatus = ConsentStatus.UNKNOWN;
        start();
        AlertDialog form = dialog();
        assertEquals("UNKNOWN", AdConfig.consentType);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ConsentStatus.PERSONALIZED, ci.consentStatus);
        assertEquals("PERSONALIZED", AdConfig.consentType);
        assertEquals("1", AdColonyMediationAdapter.getAppOptions().gdprConsentString);
        assertEquals(MAIN, next());
    }

    /** The process going to background sets skipAppOpenAd, coming back clears it. */
    @Test
    public void processBackgroundSkipsAppOpenAd() {
        start();
        // The process lifecycle is driven by hand through its LifecycleRegistry, apart from the
        // splash activity's own lifecycle.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertFalse(AdConfig.skipAppOpenAd);
        // After pause and stop the flag is set, and the following start clears it.
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(AdConfig.skipAppOpenAd);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertFalse(AdConfig.skipAppOpenAd);
        // The splash still goes on to MainActivity afterwards.
        assertEquals(MAIN, next());
    }

    /** applyAdFlags: each of six characters sets one flag; a shorter string leaves the rest. */
    @Test
    public void flagStringSetsFlags() {
        // Characters map in order to adsEnabled, interstitialShown, rewardEnabled, bannerEnabled,
        // useFallbackAd and isPremium, with '1' meaning true.
        AdConfig.adFlags = "101001";
        SplashActivity.applyAdFlags(null);
        assertEquals("101001", flags());
        // A two-character string updates only the first two flags: 101001 becomes 01 followed by
        // the kept 1001, giving 011001.
        AdConfig.adFlags = "01";
        SplashActivity.applyAdFlags(null);
        assertEquals("011001", flags());
    }

    /**
     * Renders the six flags as '1' or '0' in the same order as the flag string, for comparison.
     */
    static String flags() {
        boolean[] f = {AdConfig.adsEnabled, AdConfig.interstitialShown, AdConfig.rewardEnabled,
                AdConfig.bannerEnabled, AdConfig.useFallbackAd, AdConfig.isPremium};
        StringBuilder b = new StringBuilder();
        for (boolean x : f) {
            b.append(x ? '1' : '0');
        }
        return b.toString();
    }

    /** checkUpdateAndConsent: versions compared part by part; equal versions and a too-low SDK don't update. */
    @Test
    public void versionComparison() {
        // Versions are compared part by part: for 1.2.10 against 1.3, 2 < 3, so an update is
        // offered, and swapped, MainActivity opens. 1.0-beta counts as older than 1.1, and equal
        // versions open MainActivity. A minSdkVersion of 99 above the device's 35 prevents the
        // update even for 2.0.
        assertEquals(Activity_Updated.class.getName(), check("1.2.10", "1.3", 19));
        assertEquals(MAIN, check("1.3", "1.2.10", 19));
        assertEquals(Activity_Updated.class.getName(), check("1.0-beta", "1.1", 19));
        assertEquals(MAIN, check("1.0", "1.0", 19));
        assertEquals(MAIN, check("1.0", "2.0", 99));
    }

    static String check(String installed, String remote, int minSdk) {
        // Builds the activity without running its lifecycle, then sets adManager by hand from the
        // splash's two callbacks before calling the static check.
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).get();
        s.adManager = new AdManager(s, s.new SplashAdCallback(), new SplashActivity.SplashCloseCallback(s));
        AdConfig.versionName = installed;
        AdConfig.latestVersion = remote;
        AdConfig.minSdkVersion = minSdk;
        // A fixed SDK level of 35, so minSdk alone decides the SDK condition.
        AdConfig.sdkInt = 35;
        SplashActivity.checkUpdateAndConsent(s);
        return next();
    }

    /** ConfigLoadTask: a body that is not JSON, or lacks a field, is no config. */
    @Test
    public void bodyThatIsNoConfigFails() throws Exception {
        // Aims the task at server.example with tag .3J, so it requests config.3J.json, which
        // serve() writes.
        AdConfig.serverUrl = "https://server.example";
        AdConfig.appVersionTag = ".3J";
        // A valid config minus minSdkVersion, showing that one missing field makes the load fail.
        JSONObject missing = config();
        missing.remove("minSdkVersion");
        for (String body : new String[] {"<html>Not found</html>", missing.toString()}) {
            serve(body);
            // Stays null until the callback reports, so the wait below ends at the first result.
            Boolean[] result = new Boolean[1];
            new ConfigLoadTask(new ResultCallback() {
                public void onStart() {
                }

                public void onResult(Boolean value) {
                    result[0] = value;
                }
            }).execute();
            AppHost.until(() -> result[0] != null);
            assertFalse(result[0]);
        }
    }
}
