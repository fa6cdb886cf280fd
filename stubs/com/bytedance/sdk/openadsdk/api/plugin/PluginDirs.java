// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginDirs, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginDirs {
    public static java.lang.String getRootDir(android.content.Context p0) { return null; }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context p0, java.lang.Object p1, int p2) { return null; }
}
