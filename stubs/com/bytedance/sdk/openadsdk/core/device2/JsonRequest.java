// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.JsonRequest, which this repository does not hold: an HttpCall that posts a JSON body; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.component.cache3.HttpCall;
import com.bytedance.sdk.component.net.client.ClientConfig;

import org.json.JSONObject;

public class JsonRequest extends HttpCall {
    public JsonRequest(Object client) {
        super(client instanceof ClientConfig ? (ClientConfig) client : null);
    }

    public void setConfig(String url) {
        setUrl(url);
    }

    public void sendJsonCompat(JSONObject json, String tag) {
        setJsonBody(json);
    }
    public void sendJsonIfEnabled(JSONObject json, String tag) {
        sendJsonCompat(json, tag);
    }
}
