// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.track.api.CacheHost, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.track.api;

public class CacheHost {
    public com.bytedance.sdk.component.track.api.ExecutorConfig getConfig() { return null; }
    public android.content.Context getContext() { return null; }
}
