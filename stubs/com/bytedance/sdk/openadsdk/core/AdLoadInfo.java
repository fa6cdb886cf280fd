// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdLoadInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdLoadInfo {
    public static class Item {
        public com.bytedance.sdk.openadsdk.core.settings.AdResponse adResponse;
        public static Item fromJson(org.json.JSONObject json) { return json == null ? null : new Item(); }
    }
}
