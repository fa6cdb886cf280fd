// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.TextCodec, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class TextCodec {
    public static com.bytedance.sdk.component.storage.prefs.PreferenceStore decode(String p0) { return null; }
    public static String encode(String p0) { return null; }
}
