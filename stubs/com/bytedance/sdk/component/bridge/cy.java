// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.cy, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class cy<T0, T1> {
    public org.json.JSONObject vf(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.x a1) throws Exception { return null; }
}
