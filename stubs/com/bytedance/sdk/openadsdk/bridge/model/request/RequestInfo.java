// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.request.RequestInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.request;

public class RequestInfo {
    private String requestId;
    public String getRequestId() { return requestId; }
}
