// Stand-in for the bundled ad SDK class com.bytedance.pangle.Zeus, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle;
import com.bytedance.pangle.plugin.Plugin;

public class Zeus {
    public static android.content.Context getAppApplication() { return null; }
    public static class AppApplication {
        public Object getFilesDir() { return null; }
        public android.content.SharedPreferences getSharedPreferences(java.lang.String p0, int p1) { return null; }
    }
    public static Plugin getPlugin(String p0) { return null; }
    public static Object isPluginInstalled(String p0) { return null; }
    public static Object isPluginLoaded(String p0) { return null; }
    public static boolean loadPlugin(String p0) { return false; }
    public static boolean hasInit() { return false; }
    public static void unInstallPlugin(String p0) { }
}
