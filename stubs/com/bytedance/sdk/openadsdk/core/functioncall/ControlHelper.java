// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.ControlHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class ControlHelper {
    public boolean isEnabled() { return false; }
}
