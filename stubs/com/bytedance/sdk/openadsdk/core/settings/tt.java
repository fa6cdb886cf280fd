// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.tt, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class tt {
    /** The ad's extra render settings that a list item carries; the stand-in has none. */
    public static org.json.JSONObject d(AdModel model) { return null; }
}
