/*
 * Runs the app's main screen: a toolbar, a three-page ViewPager of fragments and a row of material
 * tabs built in onCreate. Tab clicks come back through selectTab and move the pager. onCreate also
 * runs a rate-prompt check that reads and updates launch and event counters in a private
 * SharedPreferences file, and may show RateDialog. The back key and the Exit menu item both open
 * the same exit dialog. Other options-menu items start activities or a share chooser through
 * safeStartActivity.
 */
package com.RaldaDex.THGoodMorningWish;

import common.Tab;
import common.TabListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.NativeAdListener;

import ui.CategoriesFragment;
import app.ui.FavoriteFragment;
import app.ui.HideLayoutOnClickListener;
import app.ui.MainPageChangeListener;
import ui.RecentFragment;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.safedk.android.utils.Logger;

import it.neokree.materialtabs.MaterialTabHost;

import java.util.Locale;

import rating.RateDialog;

/**
 * Every tab built in onCreate gets this activity as its listener, so tab events come back here.
 */
public class MainActivity extends AppCompatActivity implements TabListener
{
    public MaterialTabHost tabHost;
    public ViewPager pager;
    public Toolbar toolbar;
    public Menu optionsMenu;

    /**
     * Created first in onCreate; showExitDialog takes its context, and the EU-consent menu case
     * uses it for a toast.
     */
    public AdManager adHelper;

    /**
     * One tab is created per entry, in this order. The order must match the page positions in
     * ViewPagerAdapter.getItem, or selectTab would open the wrong page.
     */
    public String[] tabTitles = new String[] {
            "Categories",
            "Recent",
            "Favorite"
    };

    /**
     * A FragmentStatePagerAdapter may destroy off-screen fragments and keep only their saved
     * state, so getItem can be called again for a position it has already served.
     */
    public final class ViewPagerAdapter extends FragmentStatePagerAdapter
    {
        public ViewPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position)
        {
            // Each call builds a new fragment. Positions outside 0 to 2 return null; getCount
            // keeps the pager from asking for them.
            switch (position)
            {
                // Categories tab selected
                case 0:
                    CategoriesFragment categoryFragment = new CategoriesFragment();
                    categoryFragment.tabType = "1";
                    return categoryFragment;

                // Recent tab selected
                case 1:
                    return new RecentFragment();

                // Favorite tab selected
                case 2:
                    return new FavoriteFragment();
            }
            return null;
        }

        // Total 3 fragments will display in page
        @Override
        public final int getCount()
        {
            // Must match the cases in getItem and the length of tabTitles; a count of 4 would make
            // getItem return null for position 3.
            return 3;
        }
    }

    /**
     * Replaces the default back action, which would finish the activity, with the exit
     * confirmation; super is not called.
     */
    @Override
    public final void onBackPressed()
    {
        showExitDialog();
    }

    public final void showExitDialog()
    {
        // A new dialog is built on every call, so its listeners and any ad load belong only to
        // that dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_exit_dialog);

        final Button btnYes = dialog.findViewById(R.id.button_yes);
        final Button btnNo = dialog.findViewById(R.id.button_no);

        btnYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View v)
            {
                // finish() closes this activity, and System.exit(0) then ends the whole process.
                finish();
                System.exit(0);
            }
        });

        // No cancels the dialog and leaves the activity running.
        btnNo.setOnClickListener(new CancelDialogListener(dialog));

        final RelativeLayout dialogAdsLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_ads);
        final FrameLayout adContainer = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);
        final Button btnClose = dialog.findViewById(R.id.bt_close);

        if (AdConfig.isPremium)
        {
            final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", adHelper.context);
            nativeAdLoader.setNativeAdListener(new NativeAdListener(adContainer));
            nativeAdLoader.loadAd();
        }
        else
        {
            dialogAdsLayout.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(new HideLayoutOnClickListener(dialogAdsLayout));

        dialog.show();
    }

    /**
     * Reached through TabListener. tab.position is the index assigned in onCreate, which is also
     * the page of the same title in the pager.
     */
    public final void selectTab(final Tab tab)
    {
        pager.setCurrentItem(tab.position);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built before the rest of onCreate so the exit dialog and the menu handlers can use it.
        adHelper = new AdManager(MainActivity.this);

        // Appirater
        boolean testMode = getResources().getBoolean(R.bool.appirator_test_mode);
        final String sharedPrefsName = getPackageName() + ".appirater";
        // Mode 0 is MODE_PRIVATE. The file is named after the package and holds the rate-prompt
        // flags and counters.
        final SharedPreferences sharedPrefs = getSharedPreferences(sharedPrefsName, 0);

        Log.i("AppiRater DONT_SHOW", String.valueOf(sharedPrefs.getBoolean("dontshow", false)));
        Log.i("AppiRater RATE_CLICKED", String.valueOf(sharedPrefs.getBoolean("rateclicked", false)));

        // Should we show the 'rate' dialog?
        if (testMode || (!sharedPrefs.getBoolean("dontshow", false) && !sharedPrefs.getBoolean("rateclicked", false)))
        {
            final SharedPreferences.Editor editor = sharedPrefs.edit();

            Uri uri = Uri.parse(String.format(getString(R.string.appirator_market_url), getPackageName()));
            Log.i("AppiRater MARKET_URL", "" + uri);

            Log.i("AppiRater APP_NAME", getString(R.string.app_name));

            // In test mode the 'rate' dialog is always shown.
            if (testMode)
            {
                // Test mode skips all counting, and this method does not commit the editor on this
                // path.
                RateDialog.show(MainActivity.this, editor);
            }
            else
            {
                long launch_count = sharedPrefs.getLong("launch_count", 0);
                Log.i("AppiRater COUNT", String.valueOf(launch_count));

                // Get events counter and date first launched
                long event_count = sharedPrefs.getLong("event_count", 0);
                long date_firstLaunch = sharedPrefs.getLong("date_firstlaunch", 0);
                long date_reminderPressed = sharedPrefs.getLong("date_reminder_pressed", 0);

                try
                {
                    // Also check if the user upgraded from an earlier version of the app. If so, we want to
                    // reset the counts.
                    int version_code_int = MainActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

                    Log.i("AppiRater VERSIONCODE", String.valueOf(version_code_int));

                    // A missing stored code reads as 0, so the first run also takes this branch.
                    // launch_count is reset only in memory and is written after the increment
                    // below, so it is stored as 1.
                    if(sharedPrefs.getInt("versioncode", 0) != version_code_int)
                    {
                        // Store the versionCode for later checks.
                        editor.putInt("versioncode", version_code_int);

                        // Reset events counter
                        launch_count = 0;
                        event_count = 0;

                        editor.putLong("event_count", event_count);
                    }
                }
                catch (Exception ex)
                {
                    // Keep the current counters when the version can't be read
                }

                // Increment launch counter
                launch_count += 1;
                editor.putLong("launch_count", launch_count);

                // Get date of first launch
                if (date_firstLaunch == 0)
                {
                    // Stored only once; later launches keep the first recorded time.
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }

                // Wait for enough launches before prompting
                if (launch_count >= getResources().getInteger(R.integer.appirator_launches_until_prompt))
                {
                    Log.i("AppiRater LAUNCH", String.valueOf(getResources().getInteger(R.integer.appirator_launches_until_prompt)));
                    // Either enough time or enough events is sufficient. With days_until_prompt =
                    // 3, 3*24*60*60 = 259,200 is computed as an int, and the final 1000L widens it
                    // to 259,200,000 ms. Keeping the long factor last means the int part overflows
                    // only beyond about 24,855 days.
                    if ((System.currentTimeMillis() >= date_firstLaunch + getResources().getInteger(R.integer.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L) ||
                            (event_count >= getResources().getInteger(R.integer.appirator_events_until_prompt)))
                    {
                        // Has the reminder button been pressed?
                        if (date_reminderPressed != 0)
                        {
                            // Wait the configured days after the reminder before prompting again
                            if (System.currentTimeMillis() >= date_reminderPressed + getResources().getInteger(R.integer.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L)
                            {
                                RateDialog.show(MainActivity.this, editor);
                            }
                        }
                        else
                        {
                            RateDialog.show(MainActivity.this, editor);
                        }
                    }
                }

                // commit writes the counters synchronously whether or not a dialog was shown, so
                // the next launch starts from the incremented count.
                editor.commit();
            }
        }
        // Appirater

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        // Change the status bar color only API level 21+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
        }

        tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
        pager = (ViewPager) findViewById(R.id.pager);

        // init view pager
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new MainPageChangeListener(MainActivity.this));

        // Builds one tab per title, in tabTitles order.
        for (String tabTitle : tabTitles)
        {
            // Create a material tab
            MaterialTabHost host = tabHost;
            boolean hasIcons;
            // hasIcons takes host.g. When it is true, a RuntimeException follows, so these text
            // tabs need host.g to be false.
            Tab tab = new Tab(host.getContext(), hasIcons = host.g);
            if (hasIcons)
            {
                throw new RuntimeException("You had setted tabs with icons, uses icons instead text");
            }
            // Locale.US keeps the upper-casing the same on every device locale, so "Recent"
            // becomes "RECENT".
            tab.text.setText(tabTitle.toString().toUpperCase(Locale.US));
            tab.listener = this;
            // textColor is assigned host.c_3 here and host.d three lines below. The host.d value
            // is the one kept and applied to the text.
            tab.textColor = tab.accentColor = host.c_3;
            int primaryColor = tab.primaryColor = host.b;
            tab.background.setBackgroundColor(primaryColor);
            int textColor = tab.textColor = host.d;
            TextView text = tab.text;
            if (text != null)
            {
                text.setTextColor(textColor);
            }
            int iconColor = host.e;
            ImageView icon = tab.icon;
            if (icon != null)
            {
                icon.setColorFilter(iconColor);
            }

            // Add tab
            tab.position = host.f.size();
            // tab.position was read from host.f's size before this add. With host.f starting
            // empty, the three titles get positions 0, 1 and 2, matching the pager pages.
            host.f.add(tab);
            // host.j is set when the size reaches 4 with host.g false, or 6 with host.g true.
            // Three titles added to an empty host.f reach only 3, so neither branch runs.
            if (host.f.size() == 4 && !host.g)
            {
                host.j = true;
            }
            if (host.f.size() == 6 && host.g)
            {
                host.j = true;
            }
        }
    }

    // Starts an activity after logging the call; a missing intent is ignored
    public static void safeStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Only a null intent is skipped. An intent that no activity can handle still throws
        // ActivityNotFoundException to the caller, and the rate-app case relies on that.
        if (intent == null)
        {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        optionsMenu = menu;

        // setOptionalIconsVisible is internal AppCompat API, hence the RestrictedApi suppression.
        // The instanceof test keeps the cast from failing when the menu is another implementation;
        // in that case icons are left as the platform shows them.
        if (menu instanceof MenuBuilder)
        {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        menu.findItem(R.id.menu_rateapp);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Lint flags switch cases on R.id values because they may not be compile-time constants in
     * every build setup.
     */
    @SuppressLint("NonConstantResourceId")
    @Override public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Each handled item returns true to consume the click; any other id goes to super.
        switch (item.getItemId())
        {
            case R.id.menu_rateapp:

                // If no app can open AdConfig.marketUrl, AdConfig.storeWebUrl is opened instead.
                try
                {
                    Intent intentRate = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.marketUrl));
                    safeStartActivity(this, intentRate);
                }
                catch (ActivityNotFoundException anf)
                {
                    Intent intentRate= new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.storeWebUrl));
                    safeStartActivity(this, intentRate);
                }

                return true;

            case R.id.menu_exit:
                showExitDialog();
                return true;

            case R.id.menu_shareapp:

                Intent sharel = new Intent(Intent.ACTION_SEND);
                sharel.setType("text/plain");
                // With this flag, the share target's activity is dropped from this task when the
                // task is reset from the launcher.
                sharel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // Shared text: share_app, a newline, the app name in quotes, a newline, then
                // AdConfig.storeWebUrl.
                sharel.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AdConfig.storeWebUrl);
                // The chooser makes the user pick a target each time instead of going straight to
                // a default app.
                safeStartActivity(this, Intent.createChooser(sharel, "Share link!"));

                return true;

            case R.id.menu_eugdpr:
                // The consent screen opens only when consentLoaded is true; otherwise only a toast
                // is shown.
                if (AdConfig.consentLoaded)
                {
                    Intent intentEUPrivacy = new Intent(MainActivity.this, Activity_EUConsent.class);
                    safeStartActivity(this, intentEUPrivacy);
                    // Finishing after the launch removes this activity from the back stack.
                    finish();
                }
                else
                {
                    adHelper.showToast("Not in European Economic Area (EEA)");
                }

                return true;

            case R.id.menu_privacy:
                Intent intentPrivacy = new Intent(MainActivity.this, PrivacyActivity.class);
                safeStartActivity(this, intentPrivacy);

                return true;

            case R.id.menu_about:
                Intent intentAbout = new Intent(MainActivity.this, AboutActivity.class);
                safeStartActivity(this, intentAbout);

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }
}
