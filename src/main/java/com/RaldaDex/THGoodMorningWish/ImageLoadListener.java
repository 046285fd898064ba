/*
 * Hides a page's loading spinner once Glide finishes loading its drawable, whether the load
 * succeeded or failed.
 */
package com.RaldaDex.THGoodMorningWish;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {

    /**
     * The spinner of one pager page; each page gets its own listener in
     * ImagePagerAdapter.instantiateItem.
     */
    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar spinner) {
        this.progressBar = spinner;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on as usual and set the drawable on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // False on failure too, so Glide still applies the request's own failure handling.
        return false;
    }
}
