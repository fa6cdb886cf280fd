// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.MatchLevel, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class MatchLevel extends java.lang.Object {
    public static com.bytedance.sdk.component.bridge.MatchLevel NONE;
    public static com.bytedance.sdk.component.bridge.MatchLevel TRUSTED;
    public int compareTo(com.bytedance.sdk.component.bridge.MatchLevel p0) { return 0; }
    public static com.bytedance.sdk.component.bridge.MatchLevel fromString(java.lang.String p0) { return null; }
}
