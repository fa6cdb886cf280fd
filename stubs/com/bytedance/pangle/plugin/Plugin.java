// Stands in for the ad SDK class com.bytedance.pangle.plugin.Plugin, which this repository does not hold: only the members its callers use.
package com.bytedance.pangle.plugin;

public class Plugin {
    public com.bytedance.pangle.PluginClassLoader mClassLoader;
    public String mPkgName;
    private boolean installed;
    public boolean isInstalled() { return installed; }
    public Object getApiVersionCode() { return null; }
    public Object getInternalVersionCode() { return null; }
    public Object getJsonConfig() { return null; }
    public boolean getVersion() { return false; }
    public java.util.List<String> mSharedHostSos;
    public static class MSharedHostSos {
        public int size() { return 0; }
    }
}
