// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.callback.AdCallback, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.callback;

import org.json.JSONObject;

public interface AdCallback {
    default JSONObject getExtra() { return null; }
}
