// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.StringCodec, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class StringCodec {
    public static String decode(String p0) { return null; }
}
