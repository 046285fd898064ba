/*
 * Binds PhotoItem entries to square grid cells, each filled with a thumbnail loaded through Glide.
 * getView takes a recycled cell when it is given one and stores a PhotoGridViewHolder in the
 * cell's tag. It then looks up the image view, sizes it to itemSize pixels on each side and
 * center-crops it. Finally it loads a URL made of AdConfig.serverUrl, AdConfig.thumbnailPath, the
 * item's folder and its image name.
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

import androidx.fragment.app.FragmentActivity;

import app.ads.AdConfig;
import app.cache.FileCache;
import imageloader.ImageLoader;
import app.model.PhotoItem;

import com.RaldaDex.THGoodMorningWish.R;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

public final class PhotoGridAdapter extends ArrayAdapter<PhotoItem> {
    public Activity activity;
    public List<PhotoItem> items;
    /**
     * The last entry bound by getView. It is replaced on every call, so it says nothing about any
     * given cell.
     */
    public PhotoItem objBean;
    /**
     * Side length in pixels of each square thumbnail, passed in by the caller.
     */
    public int itemSize;
    public int rowLayoutResourceId;

    public final class PhotoGridViewHolder {
        public ImageView imageView;
    }

    public PhotoGridAdapter(FragmentActivity activity, List<PhotoItem> list, int itemSize2) {
        super(activity, R.layout.latest_grid_item, list);
        this.activity = activity;
        this.rowLayoutResourceId = R.layout.latest_grid_item;
        this.items = list;
        ImageLoader imageLoader = new ImageLoader();
        Collections.synchronizedMap(new WeakHashMap());
        FileCache fileCache = new FileCache(activity);
        Executors.newFixedThreadPool(5);
        this.itemSize = itemSize2;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        PhotoGridViewHolder holder = null;
        if (rowView == null) {
            // Inflated with no parent, so the layout parameters in the root element's XML are
            // dropped.
            rowView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.rowLayoutResourceId, null);
            holder = new PhotoGridViewHolder();
            rowView.setTag(holder);
        } else {
            holder = (PhotoGridViewHolder) rowView.getTag();
        }
        if (this.items != null) {
            // A position at or past the list size leaves the cell as it was, so a reused cell
            // shows its previous thumbnail.
            if (position + 1 <= this.items.size()) {
                this.objBean = this.items.get(position);
                holder.imageView = rowView.findViewById(R.id.item);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.imageView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
                // Only spaces are encoded: folder "Hello World" and image "x 1.jpg" give
                // "Hello%20World/x%201.jpg" after thumbnailPath.
                RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(getContext()).load(AdConfig.serverUrl + AdConfig.thumbnailPath + this.objBean.folder.replace(" ", "%20") + "/" + this.objBean.image.toString().replace(" ", "%20"));
                request.centerCrop();
                request.dontAnimate().into(holder.imageView);
            }
        }
        return rowView;
    }
}
