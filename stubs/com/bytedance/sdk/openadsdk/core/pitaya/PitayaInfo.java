// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.PitayaInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class PitayaInfo {
    public boolean isReady() { return false; }
    public com.bytedance.sdk.openadsdk.core.pitaya.JsonResultHolder getResultHolder() { return null; }
}
