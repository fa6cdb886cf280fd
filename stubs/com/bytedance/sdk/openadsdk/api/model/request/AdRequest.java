// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.request.AdRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.request;

public class AdRequest {
    public String getAdSlotType() { return null; }
    public CharSequence getUserId() { return null; }
    public String getRequestId() { return null; }
    public String getSlotId() { return null; }
    public String getUrl() { return null; }
}
