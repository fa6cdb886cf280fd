// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExtraConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class ExtraConfig {
    /** The derived key of a text (Base64 of its bytes); null stays null. */
    public static String encryptString(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
    public void fillJson(org.json.JSONObject p0) { }
    public static boolean isCacheDisabled(Object p0) { return false; }
    public static int getKind(Object p0) { return 0; }
    public static java.util.List getItems(Object p0) { return null; }
    // The text an end-card dialog shows for the ad's reward: its tag and page id.
    public static String buildDisplayText(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, String tag, String pageId) {
        if (tag == null || tag.isEmpty()) return pageId;
        return pageId == null || pageId.isEmpty() ? tag : tag + " " + pageId;
    }
    /** The text a key was derived from (the reverse of encryptString); null or a broken key gives null. */
    public static String decryptString(String key) {
        if (key == null) return null;
        try {
            return new String(Base64.decode(key, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    // The ad's bonus-reward settings: an ad that carries none has the bonus off.
    public static boolean isTypeEnabled(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel) { return false; }
    public static boolean isValid(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel) { return false; }
    public static String getContent(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel) { return null; }
    public static String getUrl(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel) { return null; }
}
