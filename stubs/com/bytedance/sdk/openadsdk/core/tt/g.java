// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.g, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt;

public class g {
    private static final g INSTANCE = new g();
    public static g vf() { return INSTANCE; }
    /** Reports a plugin load step (name, type, version, url, result code, message, cost); the stand-in reports nothing. */
    public void vf(String name, int type, int version, String url, int code, String message, long cost) { }
    /** Reports an event with its json; the stand-in reports nothing. */
    public void vf(String tag, String label, int type, org.json.JSONObject json) { }
}
