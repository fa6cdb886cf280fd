// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.ParamReader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class ParamReader {
    public static Object getParam(java.util.Map p0) { return null; }
}
