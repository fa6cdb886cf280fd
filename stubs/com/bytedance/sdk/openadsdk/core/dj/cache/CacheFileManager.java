// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dj.cache.CacheFileManager, which this repository lacks: it keeps the cache settings handed to it and manages no files.
package com.bytedance.sdk.openadsdk.core.dj.cache;

import org.json.JSONObject;

public class CacheFileManager {
    private static volatile JSONObject config;

    public void handleConfig(JSONObject settings) {
        config = settings;
    }
}
