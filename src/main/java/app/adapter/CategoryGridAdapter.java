/*
 * Binds AlbumItem entries to square grid cells that each show one thumbnail loaded with Glide.
 * getView reuses a recycled cell when it is given one, keeping a CategoryGridViewHolder in the
 * cell's tag. It then sizes the image to itemSize by itemSize pixels, center-crops it and starts
 * the load. The URL joins AdConfig.serverUrl, AdConfig.thumbnailPath, the item's folder and its
 * image name, with spaces in the folder and name escaped.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import app.ads.AdConfig;
import app.cache.FileCache;
import imageloader.ImageLoader;
import app.model.AlbumItem;

import com.RaldaDex.THGoodMorningWish.R;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

public final class CategoryGridAdapter extends ArrayAdapter<AlbumItem> {

  public Activity activity;
  public List<AlbumItem> items;
  /**
   * Holds the entry bound by the latest getView call; each bind replaces it.
   */
  public AlbumItem objBean;
  public int rowLayoutResourceId;

  /**
   * Width and height in pixels applied to every cell's image view, which makes the cells square.
   */
  public int itemSize;

    public final class CategoryGridViewHolder {
        public ImageView imageView;
    }

    public CategoryGridAdapter(Activity activity2, List<AlbumItem> list, int itemSize2) {
        super(activity2, R.layout.latest_grid_item, list);
        this.activity = activity2;
        this.rowLayoutResourceId = R.layout.latest_grid_item;
        this.items = list;
        ImageLoader imageLoader = new ImageLoader();
        Collections.synchronizedMap(new WeakHashMap());
        FileCache fileCache = new FileCache(activity2);
        Executors.newFixedThreadPool(5);
        this.itemSize = itemSize2;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        CategoryGridViewHolder holder = null;
        if (rowView == null) {
            rowView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.rowLayoutResourceId, null);
            holder = new CategoryGridViewHolder();
            rowView.setTag(holder);
        } else {
            holder = (CategoryGridViewHolder) rowView.getTag();
        }
        if (this.items != null) {
            // Equivalent to position < size; an out-of-range position returns the cell untouched.
            if (position + 1 <= this.items.size()) {
                this.objBean = this.items.get(position);
                holder.imageView = rowView.findViewById(R.id.item);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Fixes the image at itemSize on both sides, so an itemSize of 200 gives cells of
                // 200 by 200 pixels.
                holder.imageView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
                // For folder "Good Day" and image "sun rise.jpg", the tail is
                // "Good%20Day/sun%20rise.jpg", appended straight after thumbnailPath.
                RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(getContext()).load(AdConfig.serverUrl + AdConfig.thumbnailPath + this.objBean.folder.replace(" ", "%20") + "/" + this.objBean.image.toString().replace(" ", "%20"));
                request.centerCrop();
                request.dontAnimate().into(holder.imageView);
            }
        }
        return rowView;
    }
}
