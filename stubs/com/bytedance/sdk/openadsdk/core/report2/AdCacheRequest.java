// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.report2.AdCacheRequest, which this repository does not hold: the event log's network client over the SDK's own one; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report2;

import com.bytedance.sdk.component.eventlog.api.net.HttpClient;

public class AdCacheRequest extends HttpClient {
    private final Object client;

    public AdCacheRequest(Object client) {
        this.client = client;
    }
}
