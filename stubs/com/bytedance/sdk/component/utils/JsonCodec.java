// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.JsonCodec, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class JsonCodec {
    // The plain (ctype 3) encoding: the content is the JSON text itself.
    public static org.json.JSONObject encode(String content) {
        try {
            return content == null ? null : new org.json.JSONObject(content);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
    public static String decode(String content) { return content; }
}
