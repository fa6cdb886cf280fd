// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExtraConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ExtraConfig {
    public void fillJson(org.json.JSONObject p0) { }
    public static boolean isCacheDisabled(Object p0) { return false; }
    public static int getKind(Object p0) { return 0; }
    public static java.util.List getItems(Object p0) { return null; }
}
