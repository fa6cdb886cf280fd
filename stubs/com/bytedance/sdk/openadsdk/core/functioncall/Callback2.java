// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.Callback2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class Callback2 {
    public void onSuccess(String data) { }
    public void onError(Throwable error) { }
}
