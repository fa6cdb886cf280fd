// Stand-in for the ad SDK class com.bytedance.sdk.component.bridge.Call, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class Call<T0, T1> {
    public Object getName() { return null; }
}
