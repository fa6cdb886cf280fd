// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.loader.AdLoadListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader;

public class AdLoadListener {
    public void onResult(boolean p0, java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdModel> p1, boolean p2) { }
}
