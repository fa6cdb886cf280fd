// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.storage.kv.PreferenceStore, which this repository lacks: the key-value store that NetworkClient.newRequest hands out (the same store as storage.prefs.PreferenceStore).
package com.bytedance.sdk.component.storage.kv;

public class PreferenceStore extends com.bytedance.sdk.component.storage.prefs.PreferenceStore {
    public void setup() { }
    public void putParam(String key, String value) { putString(key, value); }
}
