/*
 * Shows the saved favorites from FavoriteDbHelper in a grid, with an empty-state text when there
 * are none. A tap starts the ad manager's "items" flow, and its finish callback opens
 * SlideImageActivity with the position and two parallel arrays of image URLs and category names.
 * onResume reloads the list and rebuilds those arrays, so the callback sees the current favorites.
 * The shared Connection singleton is opened in onCreateView and onResume and closed in onPause and
 * onDestroyView. The grid is sized once on creation and again on each configuration change.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ImageGridAdapter;
import app.ads.AdConfig;
import app.ads.AdManager;

import com.RaldaDex.THGoodMorningWish.R;
import com.RaldaDex.THGoodMorningWish.SlideImageActivity;

import java.util.ArrayList;

import app.data.FavoriteDbHelper;
import app.data.FavoriteItem;
import app.listeners.AdFallbackListener;

// Fragment class for the Favorites tab
public class FavoriteFragment extends Fragment {

   public static final int DEFAULT_POSITION = 0;

    public View rootView;
    public TextView emptyView;
    public GridView gridView;
    public FavoriteDbHelper favoriteRepository;
    /**
     * Raw list from getAll; onResume casts each element to FavoriteItem.
     */
    public ArrayList  favorites;
    /**
     * Singleton connection whose closed flag guards every open and close in this fragment.
     */
    public FavoriteDbHelper.Connection repositoryLoader;
    public AdManager adManager;
    /**
     * Column pixel width from updateGridLayout, handed to each new ImageGridAdapter.
     */
    public int columnWidth;

    //image category array
    public String[] imageArray, categoryArray;
    public ArrayList<String> images, categories;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        setHasOptionsMenu(true);
        gridView = rootView.findViewById(R.id.favorite_grid);
        emptyView = rootView.findViewById(R.id.textView1);
        FragmentActivity activity = getActivity();
        favoriteRepository = new FavoriteDbHelper(activity);

        repositoryLoader = FavoriteDbHelper.Connection.INSTANCE;
        repositoryLoader.open(getActivity());



        // The callback reads imageArray and categoryArray when the ad flow ends, not when it is
        // built, so it uses whatever onResume last filled in.
        adManager = new AdManager(getContext(), new AdFallbackListener() {
            @Override
            public void onAdFinished(int position, String tag) {
                final Intent intent = new Intent(getActivity(), SlideImageActivity.class);
                intent.putExtra("POSITION_ID", position);
                intent.putExtra("IMAGE_ARRAY", imageArray);
                intent.putExtra("IMAGE_CATNAME", categoryArray);
                FavoriteFragment.this.startActivity(intent);
            }
        });



        // isInMultiWindowMode exists only from API 24; on older devices AdConfig.multiWindowMode keeps
        // its previous value.
        if (Build.VERSION.SDK_INT >= 24) {
            AdConfig.multiWindowMode = getActivity().isInMultiWindowMode();
        }

        // Must follow the AdManager construction because it uses getScreenWidth, and must precede
        // the adapter, which needs columnWidth.
        updateGridLayout(AdConfig.multiWindowMode, adManager.isLandscape());


        favorites = favoriteRepository.getAll();

        ImageGridAdapter imageAdapter = new ImageGridAdapter(columnWidth, getActivity(), favorites);
        gridView.setAdapter(imageAdapter);
        if (favorites.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The tapped position is passed on; onAdFinished uses its position argument as
                // POSITION_ID.
                adManager.showLoadingThenAd("items", position, true, AdConfig.itemsAdEnabled);
            }
        });

        return rootView;
    }

    /**
     * Sizes the columns so they and the 3dp gaps fill the screen width. The column count is stored
     * in AdConfig.favoriteColumns.
     */
    public final void updateGridLayout(boolean isMultiWindow, boolean isLandscape) {
        // Converts 3dp to pixels; at density 2.0 this gives 6px.
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3.0f,
                getResources().getDisplayMetrics());

        // 5 columns only in landscape outside multi-window mode
        AdConfig.favoriteColumns = (isMultiWindow || !isLandscape) ? 3 : 5;

        // There is one gap per column plus one, counting padding on both edges: 3 columns, 6px
        // gaps and a 1080px screen give 24px of gaps and (1080 - 24) / 3 = 352px per column.
        float totalSpacing = spacing * (AdConfig.favoriteColumns + 1);
        columnWidth = (int) ((adManager.getScreenWidth() - totalSpacing) / AdConfig.favoriteColumns);

        gridView.setNumColumns(AdConfig.favoriteColumns);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps the computed width instead of letting the grid widen columns.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) spacing, (int) spacing, (int) spacing, (int) spacing);
        gridView.setHorizontalSpacing((int) spacing);
        gridView.setVerticalSpacing((int) spacing);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads multi-window state directly, which needs API 24, hence the annotation.
        updateGridLayout(getActivity().isInMultiWindowMode(), adManager.isLandscape());
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!repositoryLoader.closed) {
            repositoryLoader.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads so favorites added or removed elsewhere show on return.
        favorites = favoriteRepository.getAll();

        ImageGridAdapter imageAdapter = new ImageGridAdapter(columnWidth, getActivity(), favorites);
        gridView.setAdapter(imageAdapter);
        if (favorites.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }



        // Parallel arrays: index i of imageArray and categoryArray belong to the same favorite.
        images = new ArrayList<String>();
        categories = new ArrayList<String>();
        // Arrays start empty; toArray gets a too-short array each pass and returns a new one sized
        // to the list, so after the loop both hold favorites.size() entries.
        imageArray = new String[images.size()];
        categoryArray = new String[categories.size()];
        for (int i = 0; i < favorites.size(); i++) {
            FavoriteItem curFav = (FavoriteItem) favorites.get(i);
            images.add(curFav.imageUrl);
            this.imageArray = images.toArray(imageArray);
            categories.add(curFav.categoryName);
            this.categoryArray = categories.toArray(categoryArray);
        }

        // Reopens only when closed: after onPause closed it, this path opens it again, while an
        // already open connection returns early.
        if (repositoryLoader == null) {
            repositoryLoader = FavoriteDbHelper.Connection.INSTANCE;
        } else if (!repositoryLoader.closed) {
            return;
        }
        repositoryLoader.open(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Closed before the superclass call, mirroring onPause in case the view is destroyed
        // without a pause closing it.
        if(!repositoryLoader.closed) {
            repositoryLoader.close();
        }
        super.onDestroyView();
    }
}
