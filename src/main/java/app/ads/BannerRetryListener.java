/*
 * On a failed banner load it destroys the banner, removes it from layout and requests a native ad
 * through the manager into the same two containers. Any other ad event keeps the default
 * AdListener behaviour.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerRetryListener extends AdListener {
    public final AdManager manager;
    public final AdView adView;
    public final FrameLayout container;
    public final LinearLayout fallbackContainer;

    public BannerRetryListener(
            AdManager manager,
            AdView adView,
            FrameLayout container,
            LinearLayout fallbackContainer
    ) {
        this.manager = manager;
        this.adView = adView;
        this.container = container;
        this.fallbackContainer = fallbackContainer;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The destroyed AdView cannot be reused; a later banner needs a fresh view.
        adView.destroy();
        // So the banner stops taking layout space.
        adView.setVisibility(View.GONE);
        manager.loadNativeAd(container, fallbackContainer);
    }
}
