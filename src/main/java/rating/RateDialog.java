/*
 * Shows a three-button rating dialog whose title and message put the app name into string
 * resources. Each button stores one preference through the caller's editor, commits it and then
 * dismisses the dialog. Rate stores rateclicked as true before opening the store page, remind
 * later stores date_reminder_pressed as the current time in milliseconds, and no thanks stores
 * dontshow as true.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.RaldaDex.THGoodMorningWish.R;

/**
 * The rate prompt: rate opens the store page, remind later asks again after a wait, no thanks
 * stops asking. Each choice is committed to the given editor.
 */
public final class RateDialog {

    /**
     * Builds and shows the dialog at once, so it needs a live activity and the main thread.
     */
    public static void show(final Activity activity, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.rate_title, activity.getString(R.string.app_name)))
                .setMessage(activity.getString(R.string.rate_message, activity.getString(R.string.app_name)))
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    editor.putBoolean("rateclicked", true);
                    // The flag is committed before the store page is started, so it is already
                    // stored even if that launch throws.
                    editor.commit();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            String.format(activity.getString(R.string.appirator_market_url), activity.getPackageName()))));
                    dialog.dismiss();
                })
                .setNeutralButton(R.string.rate_later, (dialog, which) -> {
                    editor.putLong("date_reminder_pressed", System.currentTimeMillis());
                    editor.commit();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.rate_cancel, (dialog, which) -> {
                    editor.putBoolean("dontshow", true);
                    editor.commit();
                    dialog.dismiss();
                })
                .show();
    }
}
