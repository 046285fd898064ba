/*
 * Builds the categories list: it inflates the layout, creates an AdManager whose finish callback
 * opens CategoryItem, and starts a ListLoadTask that fills categories and then sets the adapter. A
 * tap passes its row position to showLoadingThenAd, and AdManager hands that same position back to
 * onAdFinished, as AdPlacementTest checks. onAdFinished indexes categories with it, so the list
 * rows and categories must stay in the same order.
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapter.AllPhotosAdapter;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.listeners.AdFallbackListener;
import app.model.Category;

import com.RaldaDex.THGoodMorningWish.CategoryItem;
import com.RaldaDex.THGoodMorningWish.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories tab: the server's category list (AdConfig.serverUrl + "/categories.json", entries
 * name and image) with their covers. A tap goes through the "cats" placement and then opens that
 * category's photo grid.
 */
public class CategoriesFragment extends Fragment {

    public String tabType;
    public ListView listView;
    public AdManager adManager;
    public List<Category> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        listView = rootView.findViewById(R.id.category_list);
        adManager = new AdManager(getContext(), new AdFallbackListener() {
            @Override
            public void onAdFinished(int position, String placement) {
                Intent intent = new Intent(getActivity(), CategoryItem.class);
                intent.putExtra(CategoryItem.CATEGORY_NAME, categories.get(position).name);
                startActivity(intent);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) ->
                adManager.showLoadingThenAd("cats", position, true, AdConfig.adsEnabled));
        new ListLoadTask() {
            @Override
            public void onLoaded(JSONArray list) throws JSONException {
                // The list arrives later on the main thread; if the fragment was detached
                // meanwhile, getActivity() would return null, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // A missing key throws to ListLoadTask, which prints it. The rows added so far
                    // stay in categories, but no adapter is set.
                    categories.add(new Category(item.getString("name"), item.getString("image")));
                }
                listView.setAdapter(new AllPhotosAdapter(getActivity(), categories));
            }
        }.execute(AdConfig.serverUrl + "/categories.json");
        return rootView;
    }
}
