// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ad.request.AdRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
    public CharSequence getAdPayload() { return null; }
    public String getSlotId() { return null; }
    public String getAdType() { return null; }
}
