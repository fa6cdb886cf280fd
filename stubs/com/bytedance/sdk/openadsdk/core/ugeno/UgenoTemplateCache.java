// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateCache, which this repository lacks: an in-memory template cache by id and version.
package com.bytedance.sdk.openadsdk.core.ugeno;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UgenoTemplateCache {
    private static final UgenoTemplateCache INSTANCE = new UgenoTemplateCache();
    private final Map<String, JSONObject> templates = new ConcurrentHashMap<>();

    public static UgenoTemplateCache getInstance() {
        return INSTANCE;
    }

    public JSONObject getTemplate(String id, String version) {
        return id == null ? null : templates.get(id + "#" + version);
    }
}
