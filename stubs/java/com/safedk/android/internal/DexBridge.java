package com.safedk.android.internal;

import android.content.Context;

/** Stand-in for SafeDK's DexBridge: SafeDK's hook before Application.onCreate; nothing to do without SafeDK. */
public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
