// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginDirs, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;
import java.io.File;
import android.content.SharedPreferences;
import android.content.Context;

public class PluginDirs {
    public static java.lang.String getRootDir(android.content.Context p0) { return null; }
    public static File getLogDir(Context p0) { return new File(p0.getFilesDir(), "log"); }
    public static File getCacheDir(Context p0) { return p0.getCacheDir(); }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context p0, java.lang.Object p1, int p2) { return p0 == null ? null : p0.getSharedPreferences(String.valueOf(p1), p2); }
    public static File getBaseDir(Object p0) { return null; }
    public static File getDataDir(Context p0) { return null; }
    public static String getDir(Context p0, String p1) { return null; }
    public static File getDirectory(Object p0, Object p1) { return null; }
    public static File getExternalDir(Context p0) { return null; }
    public static File getExternalDir(Context context, String type) { return context == null ? null : context.getExternalFilesDir(type); }
    public static File getInternalDir(Context p0) { return null; }
    public static File getPluginDir(Context p0) { return p0 == null ? null : new File(p0.getFilesDir(), "plugin"); }
    public static File getPluginDir(Context p0, String p1) { return null; }
    public static SharedPreferences getPrefs(Context p0, String p1, int p2) { return p0.getSharedPreferences(p1, p2); }
}
