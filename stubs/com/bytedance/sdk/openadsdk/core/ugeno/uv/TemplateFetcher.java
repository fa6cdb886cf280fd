// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.uv.TemplateFetcher, which this repository lacks: fetches a dynamic template from the SDK's template service, which is not rebuilt here, so no template comes back.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;

import org.json.JSONObject;

public class TemplateFetcher {
    public interface Callback {
        void onResult(JSONObject data);
    }

    public static void fetch(TemplateBuilder builder, Callback callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
