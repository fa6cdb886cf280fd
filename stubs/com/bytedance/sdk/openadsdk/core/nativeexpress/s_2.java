// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.s_2, which this repository lacks: an express ad view that keeps its video's play state across processes.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class s_2 {
    public com.bytedance.sdk.openadsdk.core.multipro.s.vf fc() { return null; }
}
