// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.request.AdRequester, which this repository lacks: asks the ad service for more ads like the given one.
// The ad service is not rebuilt and nothing reaches the network: each request ends with no ad (no fill).
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.openadsdk.core.loader.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import org.json.JSONObject;

public class AdRequester {
    public static void request(AdModel model, JSONObject meta, AdLoadListener listener, int requestType) {
        if (listener != null) {
            listener.onResult(false, null, false);
        }
    }
}
