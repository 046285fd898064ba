/*
 * Handles a tap in a CategoryItem list by storing the tapped position on the item, then starting
 * the item's ad manager flow tagged "items".
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.ads.AdConfig;

import com.RaldaDex.THGoodMorningWish.CategoryItem;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final CategoryItem item;

    public CategoryItemClickListener(CategoryItem item) {
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        item.selectedPosition = position;
        // Position 0 is passed here; the tapped index is kept only in item.selectedPosition, set
        // just above.
        item.adManager.showLoadingThenAd("items", 0, true, AdConfig.itemsAdEnabled);
    }
}
