/*
 * Keeps the activity's tab bar in step with the pager: each page the pager selects selects the tab
 * at the same index.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.RaldaDex.THGoodMorningWish.MainActivity;

public final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabHost.setSelectedNavigationItem(position);
    }
}
