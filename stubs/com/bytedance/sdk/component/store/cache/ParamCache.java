// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.store.cache.ParamCache, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.store.cache;

public class ParamCache {
    public static com.bytedance.sdk.component.store.cache.ParamCache getInstance() { return null; }
    public java.util.Map get(String p0) { return null; }
}
