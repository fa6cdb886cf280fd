// Stand-in for the ad SDK's entry point com.kwad.sdk.api.KsAdSDK: init always succeeds, no network.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static Context context;

    public static boolean init(Context ctx, String appId) {
        context = ctx == null ? null : ctx.getApplicationContext();
        return true;
    }

    public static Context getContext() {
        return context;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
