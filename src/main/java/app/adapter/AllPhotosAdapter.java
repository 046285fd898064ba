/*
 * Binds a list of Category entries to list rows, each showing the category's name and an image
 * fetched with Glide. getView reuses a recycled row when the list hands one back, keeping an
 * AllPhotosViewHolder in the row's tag. It then fills in the title and starts the image load for
 * the entry at that position. The image URL is AdConfig.serverUrl, then AdConfig.categoryPath,
 * then the entry's image name with its spaces escaped.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdConfig;
import app.cache.FileCache;
import imageloader.ImageLoader;
import app.model.Category;

import com.RaldaDex.THGoodMorningWish.R;
import com.bumptech.glide.RequestBuilder;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

public final class AllPhotosAdapter extends ArrayAdapter<Category> {
    public Activity activity;
    public List<Category> items;
    /**
     * Set to the entry bound by the most recent getView call and overwritten on every bind, so it
     * does not track any one row.
     */
    public Category objBean;
    public int rowLayoutResourceId;

    public final class AllPhotosViewHolder {
        public ImageView imageView;
        public TextView titleView;
    }

    public AllPhotosAdapter(FragmentActivity activity, List<Category> list) {
        super(activity, R.layout.allphotos_lsv_item, list);
        this.activity = activity;
        this.rowLayoutResourceId = R.layout.allphotos_lsv_item;
        this.items = list;
        ImageLoader imageLoader = new ImageLoader();
        Collections.synchronizedMap(new WeakHashMap());
        FileCache fileCache = new FileCache(activity);
        Executors.newFixedThreadPool(5);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        AllPhotosViewHolder holder = null;
        if (rowView == null) {
            // Inflated with a null parent, so the layout parameters on the row's root element are
            // not applied.
            rowView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.rowLayoutResourceId, null);
            holder = new AllPhotosViewHolder();
            rowView.setTag(holder);
        } else {
            holder = (AllPhotosViewHolder) rowView.getTag();
        }
        if (this.items != null) {
            // Same as position < size. A position at or past the end returns the row without
            // rebinding it, so a reused row keeps its earlier title and image.
            if (position + 1 <= this.items.size()) {
                this.objBean = this.items.get(position);
                holder.titleView = rowView.findViewById(R.id.txt_allphotos_categty);
                holder.imageView = rowView.findViewById(R.id.image_category);
                holder.titleView.setText(this.objBean.name.toString());
                // Only spaces are escaped: an image named "good morning.jpg" becomes
                // "good%20morning.jpg", while other URL-special characters pass through unchanged.
                RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(getContext()).load(AdConfig.serverUrl + AdConfig.categoryPath + this.objBean.image.replace(" ", "%20"));
                request.centerCrop();
                request.dontAnimate().into(holder.imageView);
            }
        }
        return rowView;
    }
}
