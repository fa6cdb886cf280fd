// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.action.LiveCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.action;

public class LiveCallback {
    public void onResult(int p0) { }
}
