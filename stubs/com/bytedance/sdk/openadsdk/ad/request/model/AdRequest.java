// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ad.request.model.AdRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.request.model;

public class AdRequest {
    public CharSequence getRequestKey() { return null; }
    public String getCacheKey() { return null; }
}
