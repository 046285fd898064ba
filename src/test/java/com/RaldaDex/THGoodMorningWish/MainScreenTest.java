/*
 * Drives MainActivity and the screens it opens under Robolectric, with the stub ContentServer
 * answering image and page requests and logging each host-and-path it serves. setUp snapshots
 * every public AdConfig field, then points AdConfig at the stub host, the image and cover folders
 * and the store addresses. tearDown writes the snapshot back and resets the consent library and
 * AdColony options that some tests change. Each test builds fresh activities through main(), waits
 * for asynchronous loads with AppHost.until and reads started activities from AppHost.nextStarted.
 * The rate-prompt tests share the rater preferences from rate(), which outlive the activities
 * between main() calls.
 */
package com.RaldaDex.THGoodMorningWish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.ads.AdConfig;
import app.data.FavoriteDbHelper;
import app.ui.FavoriteFragment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;

import common.Tab;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;
import ui.CategoriesFragment;
import ui.RecentFragment;

/** The main screen through MainActivity as the app builds it, content server up. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to back-date the rater's
     * stored times.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final String PKG = "com.RaldaDex.THGoodMorningWish";
    /**
     * Values of AdConfig's public fields, keyed by field and captured before each test, so
     * tearDown can restore whatever the test or the app changed.
     */
    final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // getFields returns only public fields, and get(null) reads each one as a static, so this
        // relies on those fields being static.
        for (Field f : AdConfig.class.getFields()) saved.put(f, f.get(null));
        AppHost.up();
        // Cleared so the request assertions below see only this test's downloads.
        ContentServer.requests.clear();
        AdConfig.serverUrl = "https://server-one.example";
        // Thumbnails and full images share one folder here, so grid thumbnails and slideshow
        // images are requested from the same paths.
        AdConfig.thumbnailPath = AdConfig.imagePath = "/images/";
        AdConfig.categoryPath = "/covers/";
        AdConfig.adInterval = 3;
        AdConfig.storeWebUrl = "https://play.google.com/store/apps/details?id=" + PKG;
        AdConfig.marketUrl = "market://details?id=" + PKG;
    }

    @After
    public void tearDown() throws Exception {
        // Restores every captured field, undoing the assignments made in setUp and in tests, such
        // as favoriteColumns and consentLoaded.
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        // The consent information instance persists across tests, so its debug geography and
        // status, and the AdColony consent string, are reset here rather than captured.
        ConsentInformation.getInstance(null).debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        ConsentInformation.getInstance(null).consentStatus = ConsentStatus.UNKNOWN;
        AdColonyMediationAdapter.getAppOptions().gdprConsentString = null;
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity a = main();
        // Clicking the background of entry 2 must move the pager, and moving the pager must
        // re-color the tab underlines; both directions are checked.
        a.tabHost.f.get(2).background.performClick();
        assertEquals(2, a.pager.getCurrentItem());
        assertSelected(a, 2);
        a.pager.setCurrentItem(1);
        assertSelected(a, 1);
    }

    @Test
    public void categoriesListCoversAndOpenGridThenSlideshow() {
        CategoriesFragment f = fragment(main(), CategoriesFragment.class);
        // Waits for at least two list rows, so row 1 exists for the tap below.
        AppHost.until(() -> f.listView.getAdapter() != null && f.listView.getChildCount() > 1);
        assertTrue(AppHost.visibleTexts(f.getActivity()).containsAll(List.of("Morning", "Good Day")));
        // Each row's cover is fetched from the cover folder; the logged entries hold host and path
        // without the scheme.
        AppHost.until(() -> ContentServer.requests.containsAll(List.of("server-one.example/covers/morning.png", "server-one.example/covers/good_day.png")));
        Intent open = tap(f.listView, 1);
        assertOpens(CategoryItem.class, open);
        assertEquals("Good Day", open.getStringExtra(CategoryItem.CATEGORY_NAME));
        // Builds the opened activity from the captured intent, since Robolectric only records
        // started intents and does not launch them.
        CategoryItem c = Robolectric.buildActivity(CategoryItem.class, open).setup().get();
        AppHost.until(() -> c.gridView.getAdapter() != null);
        assertEquals(2, c.gridView.getAdapter().getCount());
        // Tapping cell 1 of the two-image category must pass position 1 plus parallel arrays of
        // image names and their category folders.
        assertSlide(tap(c.gridView, 1), 1, new String[]{"1.png", "2.png"}, new String[]{"Good Day", "Good Day"});
    }

    @Test
    public void recentShowsLatestAndOpensSlideshow() {
        RecentFragment f = fragment(main(), RecentFragment.class);
        AppHost.until(() -> f.gridView.getAdapter() != null);
        // Four recent images from several categories; the slideshow receives them in grid order,
        // each name paired by index with its folder, e.g. index 2 is 3.png from Morning.
        assertEquals(4, f.gridView.getAdapter().getCount());
        AppHost.until(() -> ContentServer.requests.contains("server-one.example/images/Flowers/4.png"));
        assertSlide(tap(f.gridView, 2), 2, new String[]{"4.png", "2.png", "3.png", "3.png"},
                new String[]{"Flowers", "Good Day", "Morning", "Flowers"});
    }

    @Test
    public void favoritesGridEmptyTextAndColumns() {
        // Set to 5 before launch; the assertion after the slideshow check shows the value is 3 by
        // the time the favorites grid has been used.
        AdConfig.favoriteColumns = 5;
        MainActivity empty = main();
        empty.tabHost.f.get(2).background.performClick();
        FavoriteFragment none = fragment(empty, FavoriteFragment.class);
        // No favorites are stored yet, so the empty view shows.
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        // Inserts a favorite row straight into the app's database; the second MainActivity then
        // loads it and hides the empty view.
        new FavoriteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO Favorite (imagecatname, imageurl) VALUES (?, ?)", new Object[]{"Good Day", "2.png"});
        MainActivity a = main();
        a.tabHost.f.get(2).background.performClick();
        FavoriteFragment f = fragment(a, FavoriteFragment.class);
        assertEquals(View.INVISIBLE, f.emptyView.getVisibility());
        assertEquals(1, f.gridView.getAdapter().getCount());
        // The folder name contains a space and is logged unencoded.
        AppHost.until(() -> ContentServer.requests.contains("server-one.example/images/Good Day/2.png"));
        assertSlide(tap(f.gridView, 0), 0, new String[]{"2.png"}, new String[]{"Good Day"});
        assertEquals(3, AdConfig.favoriteColumns);
        // updateGridLayout(false, true) sets 5 columns and (true, true) sets 3, as the assertions
        // around these calls record.
        f.updateGridLayout(false, true);
        assertEquals(5, AdConfig.favoriteColumns);
        f.updateGridLayout(true, true);
        assertEquals(3, AdConfig.favoriteColumns);
    }

    @Test
    public void backOpensExitDialogNoClosesIt() {
        // Back on the main screen opens the exit dialog instead of finishing; its ad container
        // stays GONE here, and No dismisses the dialog.
        main().onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(View.GONE, d.findViewById(R.id.dialog_ads).getVisibility());
        d.findViewById(R.id.button_no).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void ratePromptAfterThresholdAndEachButtonStored() {
        SharedPreferences p = rate();
        // The threshold is read from resources, so the test follows whatever count the app
        // configures.
        int launches = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.appirator_launches_until_prompt);
        // Starting two short of the threshold, with the first launch four days back: the first
        // main() raises the count to launches - 1 and shows nothing, and the second reaches the
        // threshold and prompts.
        p.edit().putInt("versioncode", 1).putLong("launch_count", launches - 2)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).commit();
        main();
        assertNull(prompt());
        main();
        // Rate sets rateclicked and starts a view intent on the market address.
        click(prompt(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(p.getBoolean("rateclicked", false));
        Intent store = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PKG, store.getDataString());
        // After rating, launches do not prompt until rateclicked is cleared below.
        main();
        assertNull(prompt());
        p.edit().putBoolean("rateclicked", false).commit();
        main();
        click(prompt(), AlertDialog.BUTTON_NEUTRAL);
        // Later stores about the current time in date_reminder_pressed; the 60,000 ms tolerance
        // covers the test's own run time.
        assertEquals(System.currentTimeMillis(), p.getLong("date_reminder_pressed", 0), 60000);
        // Clearing the reminder time lets the next launch prompt again, so No can be tested.
        p.edit().putLong("date_reminder_pressed", 0).commit();
        main();
        click(prompt(), AlertDialog.BUTTON_NEGATIVE);
        // No sets dontshow, which suppresses the prompt on the next launch.
        assertTrue(p.getBoolean("dontshow", false));
        main();
        assertNull(prompt());
    }

    @Test
    public void launchCounterVersionResetAndReminderWait() {
        SharedPreferences p = rate();
        // A stored versioncode of 99 differs from the installed one, so the rater resets its
        // counters: the stored 20 launches become 1 and nothing shows.
        p.edit().putInt("versioncode", 99).putLong("launch_count", 20)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 40 * DAY).commit();
        main();
        assertNull(prompt());
        assertEquals(1, p.getLong("launch_count", 0));
        // With the launch count restored, a reminder pressed one day ago still blocks the prompt,
        // while one pressed three days ago lets it show.
        p.edit().putLong("launch_count", 20).putLong("date_reminder_pressed", System.currentTimeMillis() - DAY).commit();
        main();
        assertNull(prompt());
        p.edit().putLong("date_reminder_pressed", System.currentTimeMillis() - 3 * DAY).commit();
        main();
        assertTrue(prompt() != null);
    }

    @Test
    public void menuItemsIntentsAndToasts() {
        MainActivity a = main();
        // The options menu appears asynchronously, so the test waits for it before invoking items.
        AppHost.until(() -> a.optionsMenu != null);
        Intent rate = menu(a, R.id.menu_rateapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AdConfig.marketUrl, rate.getDataString());
        Intent share = menu(a, R.id.menu_shareapp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps a send intent whose text ends with the store web address.
        assertEquals("Send good morning wishes to your friends with this app:\n\"Good Morning Wishes\"\n" + AdConfig.storeWebUrl,
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertOpens(PrivacyActivity.class, menu(a, R.id.menu_privacy));
        assertOpens(AboutActivity.class, menu(a, R.id.menu_about));
        // With consent not loaded and outside the EEA, the consent item only shows a toast.
        a.optionsMenu.performIdentifierAction(R.id.menu_eugdpr, 0);
        assertEquals("Not in European Economic Area (EEA)", ShadowToast.getTextOfLatestToast());
        a.optionsMenu.performIdentifierAction(R.id.menu_exit, 0);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit.findViewById(R.id.button_yes) != null);
        // Dismissed so that later dialog lookups do not return this one.
        exit.dismiss();
        // Once consentLoaded is true, the same item opens the consent screen and finishes the main
        // screen.
        AdConfig.consentLoaded = true;
        assertOpens(Activity_EUConsent.class, menu(a, R.id.menu_eugdpr));
        assertTrue(a.isFinishing());
    }

    @Test
    public void euConsentStoresNonPersonalizedAndReturnsToMain() {
        // Debug geography EEA makes the consent screen show its form.
        ConsentInformation.getInstance(null).debugGeography = DebugGeography.DEBUG_GEOGRAPHY_EEA;
        Activity_EUConsent c = Robolectric.buildActivity(Activity_EUConsent.class).setup().get();
        AppHost.until(() -> c.consentForm != null && c.consentForm.g());
        // The negative button stores non-personalized consent, sets the AdColony consent string to
        // 0 and returns to MainActivity.
        click(c.consentForm.dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("NON_PERSONALIZED", AdConfig.consentType);
        assertEquals("0", AdColonyMediationAdapter.getAppOptions().gdprConsentString);
        assertOpens(MainActivity.class, AppHost.nextStarted());
        assertTrue(c.isFinishing());
    }

    @Test
    public void privacyPageAndAboutShowTheirContent() {
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // The policy text is fetched from the policy host and shown once it has loaded.
        AppHost.until(() -> p.policyText.getText().toString().contains("It stores your favorite images on your device only."));
        assertTrue(ContentServer.requests.contains("policy.example/privacy-mobile-app/"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(AppHost.visibleTexts(about).containsAll(List.of("Good Morning Wishes", "Version 1.0")));
    }

    /**
     * Builds MainActivity and runs it through create, start and resume; each call gives a new
     * instance that shares the same preferences and database.
     */
    MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    <T extends Fragment> T fragment(MainActivity a, Class<T> type) {
        // One-element holder, because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        // Polls until a resumed fragment of the requested type is attached, so the returned
        // fragment already has its views.
        AppHost.until(() -> (found[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).filter(Fragment::isResumed).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    /**
     * Each tab's underline must show its accent color when its position matches and its primary
     * color otherwise; the cast fails if the background is not a ColorDrawable.
     */
    static void assertSelected(MainActivity a, int position) {
        for (Tab t : a.tabHost.f) {
            assertEquals(t.position == position ? t.accentColor : t.primaryColor, ((ColorDrawable) t.underline.getBackground()).getColor());
        }
    }

    /**
     * Clicks the laid-out child at position, passing position again as the id, and returns the
     * activity intent the click started; getChildAt counts only laid-out rows, so position must be
     * among them.
     */
    static Intent tap(AdapterView<?> v, int position) {
        v.performItemClick(v.getChildAt(position), position, position);
        return AppHost.nextStarted();
    }

    static Intent menu(MainActivity a, int id) {
        a.optionsMenu.performIdentifierAction(id, 0);
        return AppHost.nextStarted();
    }

    /**
     * Compares only the target class name, not the extras.
     */
    static void assertOpens(Class<?> activity, Intent i) {
        assertEquals(activity.getName(), i.getComponent().getClassName());
    }

    /**
     * Checks the slideshow intent's three extras: the start position and the parallel image-name
     * and category arrays.
     */
    static void assertSlide(Intent i, int position, String[] images, String[] folders) {
        assertOpens(SlideImageActivity.class, i);
        assertEquals(position, i.getIntExtra("POSITION_ID", -1));
        assertArrayEquals(images, i.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(folders, i.getStringArrayExtra("IMAGE_CATNAME"));
    }

    /**
     * The rater's preferences file, named after the package plus .appirater and opened with mode
     * 0, the private mode.
     */
    static SharedPreferences rate() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PKG + ".appirater", 0);
    }

    /**
     * Runs queued main-looper work after the click, so the button's effects, such as preference
     * writes and started activities, are visible to the next assertion.
     */
    static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only a latest alert dialog that is still showing counts, so a prompt answered on an earlier
     * launch reads as null.
     */
    static AlertDialog prompt() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }
}
