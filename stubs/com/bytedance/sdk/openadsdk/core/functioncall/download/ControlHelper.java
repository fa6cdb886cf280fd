// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.download.ControlHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall.download;

public class ControlHelper extends com.bytedance.sdk.openadsdk.core.functioncall.ControlHelper {
}
