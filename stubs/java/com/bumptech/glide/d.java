// Stand-in for Glide's request context (com.bumptech.glide.d): the context requests load with.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;

public class d extends ContextWrapper {
    public d(Context base) {
        super(base);
    }

    /** A request for the image at url, shown with into(ImageView). */
    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(this, url);
    }

    /** The same request with a listener list (h_2.H), shown with u(ImageView). */
    public h_2 k(String url) {
        return new h_2(this, url);
    }
}
