// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressView, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressView {
    private int playCount;

    public void setPlayCount(int playCount) { this.playCount = playCount; }
}
