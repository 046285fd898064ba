/*
 * An Android Handler that runs on the given Looper; the second constructor lets a MessageCallback
 * see each message before handleMessage does.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

import app.callback.MessageCallback;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, MessageCallback messageCallback) {
        super(looper, messageCallback);
    }
}
