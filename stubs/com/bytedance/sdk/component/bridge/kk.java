// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.kk, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class kk {
    public Object vf(String a0, com.bytedance.sdk.component.bridge.cy a1) { return null; }
}
