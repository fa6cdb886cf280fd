// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.UrlLoader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class UrlLoader {
    public UrlLoader(java.lang.String p0, com.bytedance.sdk.component.bridge.MatchLevel p1, Object p2) {}
    public UrlLoader() {}
    public static class Callback {
    }
}
