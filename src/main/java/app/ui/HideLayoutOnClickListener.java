/*
 * Hides the splash layout with GONE on any click, so it no longer takes space in the layout.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideLayoutOnClickListener implements View.OnClickListener {

    public final RelativeLayout splashLayout;

    public HideLayoutOnClickListener(RelativeLayout splashLayout) {
        this.splashLayout = splashLayout;
    }

    @Override
    public void onClick(View v) {
        splashLayout.setVisibility(View.GONE);
    }
}
