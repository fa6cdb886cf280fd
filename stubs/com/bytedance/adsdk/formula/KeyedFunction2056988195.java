// Stand-in for the bundled ad SDK class com.bytedance.adsdk.formula.KeyedFunction2056988195, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.formula;

public class KeyedFunction2056988195 implements com.bytedance.adsdk.formula.Function4 {
    @Override public Object evaluate(org.json.JSONObject p0, Object[] p1) { return null; }
}
