// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.model.CacheHost, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class CacheHost {
    public com.bytedance.sdk.component.event.model.CacheHost.Context getContext() { return null; }
    public static class Context {
        public String getPackageName() { return null; }
    }
}
