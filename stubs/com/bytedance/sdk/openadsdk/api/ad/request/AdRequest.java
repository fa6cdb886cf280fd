// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.ad.request.AdRequest, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
    public CharSequence getAdPayload() { return null; }
    public int getAdType() { return 0; }
    public String getSlotId() { return null; }
}
