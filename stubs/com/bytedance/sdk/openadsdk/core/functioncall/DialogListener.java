// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.DialogListener, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class DialogListener {
    public static com.bytedance.sdk.openadsdk.core.functioncall.DialogListener builder() { return null; }
}
