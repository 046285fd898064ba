package com.RaldaDex.THGoodMorningWish;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapter.PhotoGridAdapter;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.NetworkUtils;
import app.listeners.AdFallbackListener;
import app.model.PhotoItem;
import app.ui.CategoryItemClickListener;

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
        adManager = new AdManager(this, new AdFallbackListener() {
            @Override
            public void onAdFinished(int requestId, String placement) {
                Intent intent = new Intent(CategoryItem.this, SlideImageActivity.class);
                intent.putExtra("POSITION_ID", selectedPosition);
                intent.putExtra("IMAGE_ARRAY", images);
                intent.putExtra("IMAGE_CATNAME", folders);
                startActivity(intent);
            }
        });
        // Columns and the 3dp gaps fill the screen width: 5 columns in landscape, else 3.
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
        int columns = adManager.isLandscape() ? 5 : 3;
        columnWidth = (int) ((adManager.getScreenWidth() - spacing * (columns + 1)) / columns);
        gridView.setNumColumns(columns);
        gridView.setColumnWidth(columnWidth);
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
        new LoadTask().execute(AdConfig.serverUrl + "/photos/" + name.replace(" ", "%20") + ".json");
    }

    /** Downloads the list off the main thread; no list when the server can't be reached. */
    public final class LoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            return NetworkUtils.downloadText(urls[0]);
        }

        @Override
        protected void onPostExecute(String body) {
            if (body == null) {
                return;
            }
            try {
                JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    photos.add(new PhotoItem(item.getString("folder"), item.getString("image")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            images = new String[photos.size()];
            folders = new String[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                images[i] = photos.get(i).image;
                folders[i] = photos.get(i).folder;
            }
            gridView.setAdapter(new PhotoGridAdapter(CategoryItem.this, photos, columnWidth));
        }
    }
}
