// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.request.AdRequester, which the first commit lacks: asks the ad service for more ads like the given one.
// The ad service is not rebuilt and nothing reaches the network: the request hands back the given ad as a plain one-ad list.
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.openadsdk.core.loader.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.Collections;

import org.json.JSONObject;

public class AdRequester {
    public static void request(AdModel model, JSONObject meta, AdLoadListener listener, int requestType) {
        if (listener != null) {
            listener.onResult(model != null, model != null ? Collections.singletonList(model) : null, false);
        }
    }
}
