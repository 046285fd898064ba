// Stand-in for Glide's RequestBuilder under the slideshow's name: H are its listeners, u(ImageView) = into.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.List;

import loading.LoadListener;

public class h_2 extends RequestBuilder<Drawable> {
    public List<LoadListener<Drawable>> H;

    public h_2(d context, String url) {
        super(context, url);
    }

    public void u(ImageView view) {
        start(view, H);
    }
}
