// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.Call, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class Call<T0,T1> {
    public Object getName() { return null; }
}
