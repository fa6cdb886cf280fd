// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.CallPayload, which this repository lacks: the arguments of a plugin data call and its code.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class CallPayload {
    public CallPayload(android.util.SparseArray<Object> data, int code) { }
}
