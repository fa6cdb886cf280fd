// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.StringCipher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class StringCipher {
    public static String decode(String p0) { return p0; }
    public static String encode(String p0) { return p0; }
}
