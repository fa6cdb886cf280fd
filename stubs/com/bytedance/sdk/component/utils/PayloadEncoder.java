// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.PayloadEncoder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class PayloadEncoder {
    public static Object encode(String p0) { return null; }
}
