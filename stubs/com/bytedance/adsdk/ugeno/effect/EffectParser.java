// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.effect.EffectParser, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class EffectParser {
    public static com.bytedance.adsdk.ugeno.effect.EffectItem parse(org.json.JSONObject p0, org.json.JSONObject p1) { return null; }
    public static java.util.List<com.bytedance.adsdk.ugeno.effect.EffectItem> parseList(java.lang.String p0, org.json.JSONObject p1) { return null; }
    public static float[] parsePair(java.lang.String p0) { return null; }
}
