// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdStatsRecorder, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;

public class AdStatsRecorder {
    private static final PreferenceStore STORE = new PreferenceStore();

    public static PreferenceStore getStore() {
        return STORE;
    }
}
