// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.j_2, which this repository does not hold: only the member the video loader calls
// (a value it adds to a preload's result; the stand-in has none to give).
package com.bytedance.sdk.openadsdk.core;

public class j_2 {
    public static String s() { return null; }
}
