package app.fab;

import android.view.ViewTreeObserver;

/**
 * Before each draw, checks whether the view's rotation changed and reports it to impl only once
 * per change.
 */
public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d impl;

    public FabPreDrawListener(com.google.android.material.floatingactionbutton.d impl) {
        this.impl = impl;
    }

    @Override
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d impl = this.impl;
        float rotation = impl.r.getRotation();
        if (impl.k != rotation) {
            impl.k = rotation;
            impl.n();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
