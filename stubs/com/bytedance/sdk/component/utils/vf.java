// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.vf, which this repository lacks: a plain class with only the members its callers use (s packs a cached text, m unpacks it; the stand-in keeps the text as it is).
package com.bytedance.sdk.component.utils;

public class vf {
    public static String s(String p0) { return p0; }
    public static String m(String p0) { return p0; }
}
