/*
 * Builds one category's photo grid from a JSON list downloaded in a ListLoadTask, and opens the
 * slideshow once an ad placement finishes. onCreate sets up the ad callback, sizes the grid,
 * attaches the click listener and starts the load. onLoaded fills the parallel images and folders
 * arrays and the photos list, then sets the adapter. The fallback listener reads selectedPosition
 * and both arrays at the moment it fires, so selectedPosition must be set before the placement
 * runs.
 */
package com.RaldaDex.THGoodMorningWish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapter.PhotoGridAdapter;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.listeners.AdFallbackListener;
import app.model.PhotoItem;
import app.ui.CategoryItemClickListener;
import ui.ListLoadTask;
import ui.RecentFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's photo grid, the category named by the extra CATEGORY_NAME; its list is
 * AdConfig.serverUrl + "/photos/" + name + ".json" (entries folder and image). A tap goes through
 * CategoryItemClickListener and the "items" placement to the slideshow at selectedPosition.
 */
public class CategoryItem extends AppCompatActivity {

    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    public int selectedPosition;
    public AdManager adManager;
    public GridView gridView;
    public int columnWidth;
    public List<PhotoItem> photos = new ArrayList<>();
    /**
     * Both arrays are empty until the list loads, so a slideshow opened before then receives
     * zero-length arrays.
     */
    public String[] images = new String[0];
    public String[] folders = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_item);
        String name = getIntent().getStringExtra(CATEGORY_NAME);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        gridView = findViewById(R.id.category_grid);
        // Every finished placement opens the slideshow, whatever requestId or placement it
        // reports.
        adManager = new AdManager(this, new AdFallbackListener() {
            @Override
            public void onAdFinished(int requestId, String placement) {
                Intent intent = new Intent(CategoryItem.this, SlideImageActivity.class);
                intent.putExtra("POSITION_ID", selectedPosition);
                // images and folders share each index, so the slideshow can rebuild an image's URL
                // from one position.
                intent.putExtra("IMAGE_ARRAY", images);
                intent.putExtra("IMAGE_CATNAME", folders);
                startActivity(intent);
            }
        });
        // The column width is worked out once here and passed to the adapter after the list loads.
        columnWidth = RecentFragment.sizeGrid(gridView, adManager);
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
        // Only spaces in the name are escaped, so "Good Day" gives /photos/Good%20Day.json. If the
        // CATEGORY_NAME extra is missing, name is null and replace throws.
        new ListLoadTask() {
            @Override
            public void onLoaded(JSONArray list) throws JSONException {
                // Both arrays are sized to the list length, so 12 entries give two 12-slot arrays.
                // An entry without folder or image makes getString throw JSONException.
                images = new String[list.length()];
                folders = new String[list.length()];
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    photos.add(new PhotoItem(folders[i] = item.getString("folder"), images[i] = item.getString("image")));
                }
                // The adapter is set only after every entry has been read.
                gridView.setAdapter(new PhotoGridAdapter(CategoryItem.this, photos, columnWidth));
            }
        }.execute(AdConfig.serverUrl + "/photos/" + name.replace(" ", "%20") + ".json");
    }
}
