// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.PluginInstaller, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class PluginInstaller {
    public static void report(org.json.JSONException p0) {  }
}
