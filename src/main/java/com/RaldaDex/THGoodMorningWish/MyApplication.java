/*
 * Application class that installs MultiDex as soon as the base context is attached. onCreate logs
 * the call and runs DexBridge.appClassOnCreateBefore before the framework's Application.onCreate.
 */
package com.RaldaDex.THGoodMorningWish;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyApplication extends Application
{
    public static void runOnCreate(MyApplication application)
    {
        application.superOnCreate();
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Must run here, before any class stored in a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate()
    {
        Logger.d("SafeDK|SafeDK: App> Lcom/RaldaDex/THGoodMorningWish/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        runOnCreate(this);
    }

    /**
     * Gives the static runOnCreate a way to reach super.onCreate.
     */
    private void superOnCreate()
    {
        super.onCreate();
    }
}
