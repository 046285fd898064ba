// Stand-in for Glide's entry point (com.bumptech.glide.Glide): with(Context) starts image requests.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static d with(Context context) {
        return new d(context);
    }
}
