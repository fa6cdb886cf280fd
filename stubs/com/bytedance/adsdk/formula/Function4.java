// Stand-in for the ad SDK class com.bytedance.adsdk.formula.Function4, which this repository does not hold: only the members its callers use.
package com.bytedance.adsdk.formula;

public interface Function4 {
    Object evaluate(org.json.JSONObject a0, Object[] a1);
}
