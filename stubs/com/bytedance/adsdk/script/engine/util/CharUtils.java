// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.util.CharUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.script.engine.util;

public class CharUtils {
    public static boolean isDigit(char p0) { return false; }
    public static boolean isOperatorStart(char p0) { return false; }
}
