// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ComponentUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ComponentUtils {
    public static String encodeString(String text) {
        return text == null ? null : android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }
    public static String decodeString(String text) {
        return text == null ? null : new String(android.util.Base64.decode(text, android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
    }
}
