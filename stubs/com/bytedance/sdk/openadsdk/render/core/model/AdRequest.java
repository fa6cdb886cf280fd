// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.render.core.model.AdRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.render.core.model;

public class AdRequest {
    public boolean isAutoPlayAllowed() { return false; }
    public Object getRetryInterval() { return null; }
}
