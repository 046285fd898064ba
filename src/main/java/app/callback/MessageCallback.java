package app.callback;

import android.os.Handler;

/**
 * Handles the messages of an app.ipc.CallbackHandler.
 */
public interface MessageCallback extends Handler.Callback {
}
