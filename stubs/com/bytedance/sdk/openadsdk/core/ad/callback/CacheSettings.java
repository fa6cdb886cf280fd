// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.CacheSettings, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class CacheSettings {
    public Object getLoader() { return null; }
    public Object getListener() { return null; }
}
