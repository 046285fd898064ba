package com.adcolony.sdk;

import android.content.Context;

/** Stand-in for AdColony's SDK entry: configure records the app id and zones. */
public class AdColony {
    public static String appId;
    public static String[] zoneIds;

    public static boolean configure(Context context, String appId, String... zoneIds) {
        AdColony.appId = appId;
        AdColony.zoneIds = zoneIds;
        return true;
    }
}
