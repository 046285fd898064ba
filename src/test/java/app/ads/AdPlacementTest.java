/*
 * Robolectric tests of AdManager: how often showLoadingThenAd routes a request to an ad for each
 * placement, that the caller's listener runs once after each request, and which banner view
 * addBannerAd picks. The stub ad SDKs are steered through static fill flags on MobileAds and
 * MaxAd, the shared ConsentInformation status and AdConfig's static fields. reset puts these back
 * before and after every test, so no value carries from one test to the next. Queued main-looper
 * work runs only when idle() drains it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {
    Activity act;
    final List<String> done = new ArrayList<>();

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // reset is called only after act is built, because it needs act to reach
        // ConsentInformation.
        reset();
    }

    @After
    public void reset() {
        AdConfig.bannerEnabled = AdConfig.useFallbackAd = AdConfig.skipAppOpenAd = AdConfig.interstitialShown = false;
        AdConfig.clickCount = AdConfig.impressionCount = 0;
        AdConfig.adInterval = 7;
        AdConfig.bannerType = 1;
        MobileAds.fill = MaxAd.fill = false;
        ConsentInformation.getInstance(act).consentStatus = ConsentStatus.UNKNOWN;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    AdManager manager() {
        AdManager m = new AdManager(act, (id, placement) -> done.add(id + ":" + placement));
        // Drains what the constructor queued, so with fill on the interstitial is already held;
        // callerGoesOnAfterEachAd checks this right after.
        idle();
        return m;
    }

    boolean request(AdManager m, String placement, int id, boolean countable) {
        done.clear();
        m.showLoadingThenAd(placement, id, countable, true);
        // An empty list means the listener was held back for the ad path. After idling, the
        // listener must have run exactly once with id:placement, and the progress dialog must be
        // closed.
        boolean toAd = done.isEmpty();
        idle();
        assertEquals(List.of(id + ":" + placement), done);
        assertFalse(m.progressDialog.isShowing());
        return toAd;
    }

    // Every adInterval-th request goes to an ad; "cats" counts apart at half the interval once one was shown.
    @Test
    public void countsRequestsPerPlacement() {
        AdConfig.adInterval = 4;
        AdManager m = manager();
        List<Boolean> toAd = new ArrayList<>();
        for (int i = 1; i <= 4; i++) toAd.add(request(m, "items", i, true));
        // From here "cats" is counted apart from "items", with the interval halved to 2, so
        // requests 6 and 8 go to ads, as in the expected list.
        AdConfig.interstitialShown = true;
        for (int i = 5; i <= 8; i++) toAd.add(request(m, "cats", i, true));
        assertEquals(List.of(false, false, false, true, false, true, false, true), toAd);
        assertEquals(4, AdConfig.clickCount);
        assertEquals(4, AdConfig.impressionCount);
    }

    // The caller goes on after a filled interstitial and app-open ad, an unfilled app-open ad, and the MAX fallback.
    @Test
    public void callerGoesOnAfterEachAd() {
        MobileAds.fill = true;
        AdManager m = manager();
        assertNotNull(m.interstitialAd);
        request(m, "items", 1, false);
        assertNotNull(m.interstitialAd);
        request(m, "open", 2, false);
        assertNotNull(m.appOpenAd);
        MobileAds.fill = false;
        // Cleared so the next "open" request must load an app-open ad, which fails with fill off;
        // the listener still runs.
        m.appOpenAd = null;
        request(m, "open", 3, false);
        assertNull(m.appOpenAd);
        AdConfig.bannerEnabled = AdConfig.useFallbackAd = true;
        request(m, "items", 4, false);
        MaxAd.fill = true;
        request(m, "items", 5, false);
    }

    String banner(int bannerType, boolean bannerEnabled, boolean fill, ConsentStatus consent) {
        AdConfig.bannerType = bannerType;
        AdConfig.bannerEnabled = bannerEnabled;
        MobileAds.fill = MaxAd.fill = fill;
        ConsentInformation.getInstance(act).consentStatus = consent;
        FrameLayout frame = new FrameLayout(act);
        LinearLayout line = new LinearLayout(act);
        new AdManager(act).addBannerAd(frame, line);
        View first = line.getChildAt(0);
        String listener = first instanceof AdView ? " " + ((AdView) first).adListener.getClass().getSimpleName() : "";
        idle();
        // Returns the frame's children, a bar, the line's children, and the AdView's listener
        // class. For example, "|AdView-,MaxAdView- BannerAdListener" means an empty frame and a
        // line holding a hidden AdView followed by a hidden MaxAdView.
        return views(frame) + "|" + views(line) + listener;
    }

    static String views(ViewGroup group) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            s.append(i > 0 ? "," : "").append(v.getClass().getSimpleName()).append(v.getVisibility() == View.GONE ? "-" : "");
        }
        return s.toString();
    }

    // Banner choice by bannerType, bannerEnabled and consent, with each fallback ("-" = hidden after failing).
    @Test
    public void choosesBannerByFlags() {
        assertEquals("|MaxAdView", banner(2, false, true, ConsentStatus.UNKNOWN));
        assertEquals("|MaxAdView-", banner(1, true, false, ConsentStatus.UNKNOWN));
        assertEquals("NativeAdView|", banner(1, false, true, ConsentStatus.UNKNOWN));
        assertEquals("|MaxAdView-", banner(1, false, false, ConsentStatus.UNKNOWN));
        // With bannerType 0 an AdView comes first, and a failed load adds a MaxAdView after it;
        // NON_PERSONALIZED consent swaps BannerAdListener for BannerRetryListener.
        assertEquals("|AdView BannerAdListener", banner(0, false, true, ConsentStatus.PERSONALIZED));
        assertEquals("|AdView-,MaxAdView- BannerAdListener", banner(0, false, false, ConsentStatus.PERSONALIZED));
        assertEquals("|AdView-,MaxAdView- BannerRetryListener", banner(0, false, false, ConsentStatus.NON_PERSONALIZED));
    }
}
