// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.config.model.AdRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin.config.model;

public class AdRequest {
    public String getCategory() { return null; }
}
