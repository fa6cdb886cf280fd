// Stand-in for the bundled ad SDK class com.bytedance.adsdk.formula.KeyedFunction515198113, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.formula;

public class KeyedFunction515198113 implements com.bytedance.adsdk.formula.Function4 {
    @Override public Object evaluate(org.json.JSONObject p0, Object[] p1) { return null; }
}
