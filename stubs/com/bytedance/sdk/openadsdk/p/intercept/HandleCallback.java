// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.p.intercept.HandleCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.p.intercept;

public class HandleCallback {
    public void onResult(boolean p0, Object p1) { }
}
