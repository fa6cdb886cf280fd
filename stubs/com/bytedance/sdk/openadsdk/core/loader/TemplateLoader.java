// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.loader.TemplateLoader, which this repository lacks:
// templates come from the SDK's server, which is not reached here, so a load reports that it failed.
package com.bytedance.sdk.openadsdk.core.loader;

import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;

import org.json.JSONObject;

public class TemplateLoader {
    public interface LoadCallback {
        void onLoaded(JSONObject json);

        void onFailed();
    }

    public static void load(TemplateBuilder template, LoadCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
