// Stand-in for the bundled ad SDK class com.bytedance.cache.AdRecord, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.cache;

public class AdRecord {
    public static com.bytedance.cache.AdRecord DEFAULT;
    public static Object BASIC;
    public static Object EXTENDED;
    public java.lang.CharSequence getId() { return null; }
    public static com.bytedance.cache.AdRecord ANR = new com.bytedance.cache.AdRecord();
    public String getName() { return "anr"; }
}
