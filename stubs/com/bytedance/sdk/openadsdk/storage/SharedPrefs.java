// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.storage.SharedPrefs, which this repository lacks: opens in-memory stores by name.
package com.bytedance.sdk.openadsdk.storage;

import com.bytedance.sdk.component.prefs.store.PreferenceStore;
import java.util.HashMap;
import java.util.Map;

public class SharedPrefs {
    private static final Map<String, PreferenceStore> STORES = new HashMap<>();

    public static synchronized PreferenceStore open(String name) {
        PreferenceStore store = STORES.get(name);
        if (store == null) {
            store = new PreferenceStore();
            STORES.put(name, store);
        }
        return store;
    }

    public static java.io.File getFile(String name) { return new java.io.File(String.valueOf(name)); }
}
