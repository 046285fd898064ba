/*
 * Builds the recent-photos grid: it sizes the columns from screen width and orientation, creates
 * an AdManager whose finish callback opens SlideImageActivity, and loads latest.json through a
 * ListLoadTask. The loaded list fills photos for the adapter, plus the images and folders arrays
 * that the slideshow intent carries. All three are in the list's order, so the tapped position
 * names the same photo in each.
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.adapter.CategoryGridAdapter;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.listeners.AdFallbackListener;
import app.model.AlbumItem;

import com.RaldaDex.THGoodMorningWish.R;
import com.RaldaDex.THGoodMorningWish.SlideImageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent tab: the server's latest photos (AdConfig.serverUrl + "/latest.json", entries folder and
 * image) in a grid. A tap goes through the "items" placement and then opens the slideshow there.
 */
public class RecentFragment extends Fragment {

    public GridView gridView;
    public AdManager adManager;
    public int columnWidth;
    public List<AlbumItem> photos = new ArrayList<>();
    /**
     * These arrays are empty rather than null until the list loads, and they are only ever
     * replaced by new arrays, so the intent extras are always arrays.
     */
    public String[] images = new String[0];
    public String[] folders = new String[0];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        gridView = rootView.findViewById(R.id.recent_grid);
        adManager = new AdManager(getContext(), new AdFallbackListener() {
            @Override
            public void onAdFinished(int position, String placement) {
                Intent intent = new Intent(getActivity(), SlideImageActivity.class);
                intent.putExtra("POSITION_ID", position);
                intent.putExtra("IMAGE_ARRAY", images);
                intent.putExtra("IMAGE_CATNAME", folders);
                startActivity(intent);
            }
        });
        // The grid is sized before the adapter exists; the column width is kept for the adapter
        // that is made once the list loads.
        columnWidth = sizeGrid(gridView, adManager);
        gridView.setOnItemClickListener((parent, view, position, id) ->
                adManager.showLoadingThenAd("items", position, true, AdConfig.itemsAdEnabled));
        new ListLoadTask() {
            @Override
            public void onLoaded(JSONArray list) throws JSONException {
                if (!isAdded()) {
                    return;
                }
                // Both arrays get the list's full length up front. If a key is missing mid-loop,
                // the later slots stay null while photos holds only the earlier items.
                images = new String[list.length()];
                folders = new String[list.length()];
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    photos.add(new AlbumItem(folders[i] = item.getString("folder"), images[i] = item.getString("image")));
                }
                gridView.setAdapter(new CategoryGridAdapter(getActivity(), photos, columnWidth));
            }
        }.execute(AdConfig.serverUrl + "/latest.json");
        return rootView;
    }

    /**
     * Columns and the 3dp gaps fill the screen width: 5 columns in landscape, else 3. Returns the
     * column width.
     */
    public static int sizeGrid(GridView gridView, AdManager adManager) {
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, gridView.getResources().getDisplayMetrics());
        int columns = adManager.isLandscape() ? 5 : 3;
        // Using columns + 1 gaps covers both outer edges and each space between columns. For
        // example, at 1080 px width with 3dp equal to 9 px in portrait: (1080 − 9 × 4) / 3 = 348
        // px. The cast truncates, so a pixel or two may be left over.
        int columnWidth = (int) ((adManager.getScreenWidth() - spacing * (columns + 1)) / columns);
        gridView.setNumColumns(columns);
        gridView.setColumnWidth(columnWidth);
        return columnWidth;
    }
}
