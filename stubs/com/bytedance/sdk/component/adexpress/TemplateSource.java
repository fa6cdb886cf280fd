// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.TemplateSource, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class TemplateSource {
    public static org.json.JSONObject parseJson(java.lang.String p0) { return null; }
}
