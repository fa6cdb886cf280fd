/*
 * Static accessors over the ad manager's context, its display state, asset data and the app
 * version name, plus native library loading. Display state comes from the fully qualified
 * AdManager class, and context comes from the imported one.
 */
package com.soltator.catx;

import ads.sdk.bridge.AdManager;
import app.assets.AssetLoader;

import android.content.Context;

import com.cytezo.DeviceInfo;

public class Bridge {

    public static int getAdState() {
        return app.ads.core.config.AdManager.getShared().getDisplayState();
    }

    public static Context getContext() {
        return AdManager.getInstance().getContext();
    }

    public static String getData(String str) {
        return AssetLoader.readData(AdManager.getInstance().getContext(), str);
    }

    public static String getPid() {
        return DeviceInfo.getAppVersionName2();
    }

    public static void init(String libName) {
        // System.loadLibrary throws UnsatisfiedLinkError when no library with this name can be
        // found.
        System.loadLibrary(libName);
    }
}
