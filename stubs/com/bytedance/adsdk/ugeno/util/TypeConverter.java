// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.util.TypeConverter, which this repository lacks: reads a template attribute's text as a value.
package com.bytedance.adsdk.ugeno.util;

public class TypeConverter {
    public static boolean toBoolean(String text, boolean fallback) {
        if (text == null) return fallback;
        String t = text.trim();
        if (t.equalsIgnoreCase("true") || t.equals("1")) return true;
        if (t.equalsIgnoreCase("false") || t.equals("0")) return false;
        return fallback;
    }
}
