// Stand-in for the bundled ad SDK class com.bytedance.adsdk.formula.KeyedFunctionMinus652088201, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.formula;

public class KeyedFunctionMinus652088201 implements com.bytedance.adsdk.formula.Function4 {
    @Override public Object evaluate(org.json.JSONObject p0, Object[] p1) { return null; }
}
