// Stand-in for Glide's entry point under the name the slideshow calls (b_2.d(Context) = Glide.with).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static d d(Context context) {
        return Glide.with(context);
    }
}
