// Stand-in for Glide's RequestBuilder: downloads the URL off the main thread, decodes it and shows it.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import loading.LoadListener;

public class RequestBuilder<TranscodeType> {
    /** The URL each view waits for; a recycled view shows only its latest request. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();
    public final d context;
    public final String url;

    public RequestBuilder(d context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Crop option (center crop); the decoded image is shown as the view's scale type says. */
    public RequestBuilder<TranscodeType> x() {
        return this;
    }

    /** Placeholder option; the view keeps what it shows until the image arrives. */
    public RequestBuilder<TranscodeType> i() {
        return this;
    }

    public void into(ImageView view) {
        start(view, null);
    }

    /** Loads url on a worker thread, then on the main thread shows it and tells the listeners. */
    protected void start(ImageView view, List<LoadListener<Drawable>> listeners) {
        PENDING.put(view, url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Drawable drawable = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) drawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            } catch (IOException e) {
                // reported to the listeners as a failure
            }
            Drawable result = drawable;
            main.post(() -> {
                if (result != null && url.equals(PENDING.get(view))) view.setImageDrawable(result);
                if (listeners != null) {
                    for (LoadListener<Drawable> listener : listeners) {
                        if (result != null) listener.onReady(result); else listener.onFailed();
                    }
                }
            });
        }).start();
    }
}
