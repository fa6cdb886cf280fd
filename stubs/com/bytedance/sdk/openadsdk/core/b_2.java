// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.b_2 (the SDK's global state under its obfuscated name), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 kk() {
        return INSTANCE;
    }

    public boolean zg() { return false; }
    public boolean uv() { return false; }
    public String z() { return null; }
    public PluginStatus f() { return PLUGIN_STATUS; }
    public void vf(String p0, String p1) { }
    public boolean l() { return false; }
    public org.json.JSONObject k() { return new org.json.JSONObject(); }
    public boolean vf() { return false; }

    private static final PluginStatus PLUGIN_STATUS = new PluginStatus();

    /** The install status kept per plugin; the stand-in keeps none (0). */
    public static class PluginStatus {
        public int vf(String pluginId) { return 0; }
    }
}
