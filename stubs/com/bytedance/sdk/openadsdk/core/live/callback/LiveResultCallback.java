// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.callback.LiveResultCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.callback;

public class LiveResultCallback {
    public void onResult(int p0) { }
}
