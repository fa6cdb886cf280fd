// Stand-in for the SDK class com.kwad.sdk.core.local.LocalConfig, which this repository lacks: the SDK's settings kept on the device.
package com.kwad.sdk.core.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public class LocalConfig {
    private static SharedPreferences prefs() {
        Context context = ServiceProvider.getAppContext();
        return context == null ? null : context.getSharedPreferences("ksadsdk_local_config", Context.MODE_PRIVATE);
    }

    // Whether the reward page prefetches the next ads (off unless set on the device).
    public static boolean isPrefetchEnabled() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean("prefetch_enabled", false);
    }

    public static void saveTemplateState(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
