/*
 * Shows a list of FavoriteItem entries as square thumbnails in a grid, loading each with Glide.
 * getCount reports the list size. getView inflates a fresh cell on every call instead of reusing
 * convertView, then sizes the image to itemSize pixels square. It loads the URL built from
 * AdConfig.serverUrl, AdConfig.thumbnailPath, the entry's categoryName and its imageUrl.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdConfig;
import app.cache.FileCache;
import imageloader.ImageLoader;

import com.RaldaDex.THGoodMorningWish.R;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import app.data.FavoriteItem;

public final class ImageGridAdapter extends BaseAdapter {

    public int itemSize;
    public LayoutInflater inflater;
    public List<FavoriteItem> items;

    public ImageGridAdapter(int itemSize, FragmentActivity activity, List<FavoriteItem> items) {
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageLoader imageLoader = new ImageLoader();
        Collections.synchronizedMap(new WeakHashMap());
        FileCache fileCache = new FileCache(activity);
        Executors.newFixedThreadPool(5);
        this.itemSize = itemSize;
    }

    @Override
    @SuppressLint("ViewHolder")
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call costs one inflation and one findViewById; the lint
        // warning for this is suppressed above.
        View view = this.inflater.inflate(R.layout.latest_grid_item, null);
        ImageView picture = view.findViewById(R.id.item);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
        // Spaces in categoryName and imageUrl become %20, so "Sweet Dreams" and "a b.png" turn
        // into "Sweet%20Dreams/a%20b.png".
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(view.getContext()).load(AdConfig.serverUrl + AdConfig.thumbnailPath + this.items.get(position).categoryName.replace(" ", "%20") + "/" + this.items.get(position).imageUrl.toString().replace(" ", "%20"));
        request.centerCrop();
        request.dontAnimate().into(picture);
        return view;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Always returns null, so a caller that needs the bound entry must read items directly.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves, so they shift whenever the list changes.
        return position;
    }
}
