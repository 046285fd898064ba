package com.RaldaDex.THGoodMorningWish;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import loading.LoadListener;

/**
 * Hides the page spinner once Glide finishes, whether the load succeeded or failed.
 */
public final class ImageLoadListener implements LoadListener<Drawable> {

    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar spinner) {
        this.progressBar = spinner;
    }

    @Override
    public void onReady(Drawable drawable) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        progressBar.setVisibility(View.GONE);
    }
}
