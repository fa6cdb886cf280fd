// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.PluginInstaller, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class PluginInstaller {
    public static String digestBytes(byte[] p0) { return null; }
    public static String digestString(java.lang.String p0) { return null; }
}
