/*
 * A click on the exit dialog dismisses it and finishes the SplashActivity reached through
 * manager.fallbackCallback, which must be a SplashActivity.SplashCloseCallback, or the cast
 * throws.
 */
package app.ads;

import android.content.DialogInterface;

import com.RaldaDex.THGoodMorningWish.SplashActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final AdManager manager;

    public ExitDialogListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SplashActivity activity = ((SplashActivity.SplashCloseCallback) manager.fallbackCallback).splashActivity;
        activity.finish();
    }
}
