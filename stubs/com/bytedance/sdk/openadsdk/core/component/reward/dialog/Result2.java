// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.Result2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class Result2 {
    public boolean isSuccess() { return false; }
    public Result2() { }
    public Result2(boolean p0, int p1, String p2) { }
}
