/*
 * Logs a message under the ImageLoader tag, appending the throwable's stack trace when one is
 * given.
 */
package util;

import android.util.Log;

/** The loader's log. */
public final class LogUtil
{
    public static void log(int priority, Throwable t, String message)
    {
        Log.println(priority, "ImageLoader", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }
}
