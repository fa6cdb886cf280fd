// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExtraConfig, which the first commit does not hold: only the members its callers use.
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
}
