// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.MatchLevel, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class MatchLevel {
    public static com.bytedance.sdk.component.bridge.MatchLevel NONE;
    public static com.bytedance.sdk.component.bridge.MatchLevel TRUSTED;
    public static com.bytedance.sdk.component.bridge.MatchLevel fromString(String a0) { return null; }
    public int compareTo(com.bytedance.sdk.component.bridge.MatchLevel a0) { return 0; }
    public static com.bytedance.sdk.component.bridge.MatchLevel ALLOWED;
    public static com.bytedance.sdk.component.bridge.MatchLevel BLOCKED;
}
