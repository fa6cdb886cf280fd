// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.impl.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl;

public class AnimationConfig {
    public static com.bytedance.sdk.component.eventlog.api.CacheHost getSession(java.lang.String p0) { return null; }
    public static boolean isUnregistered(java.lang.String p0) { return false; }
}
