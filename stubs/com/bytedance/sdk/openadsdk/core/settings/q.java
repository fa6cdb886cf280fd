// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.q (an interaction area: left vf, top s, width m, height qv), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class q {
    public double vf;
    public double s;
    public double m;
    public double qv;

    public static q vf(JSONObject json) {
        if (json == null) return null;
        q area = new q();
        area.vf = json.optDouble("x", 0);
        area.s = json.optDouble("y", 0);
        area.m = json.optDouble("width", 0);
        area.qv = json.optDouble("height", 0);
        return area;
    }

    /** The smallest area holding both (either may be null). */
    public static q s(q a, q b) {
        if (a == null) return b;
        if (b == null) return a;
        q union = new q();
        union.vf = Math.min(a.vf, b.vf);
        union.s = Math.min(a.s, b.s);
        union.m = Math.max(a.vf + a.m, b.vf + b.m) - union.vf;
        union.qv = Math.max(a.s + a.qv, b.s + b.qv) - union.s;
        return union;
    }

    /** The size of the overlap of the two areas. */
    public static double vf(q a, q b) {
        if (a == null || b == null) return 0;
        double w = Math.min(a.vf + a.m, b.vf + b.m) - Math.max(a.vf, b.vf);
        double h = Math.min(a.s + a.qv, b.s + b.qv) - Math.max(a.s, b.s);
        return w > 0 && h > 0 ? w * h : 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("x", vf).put("y", s).put("width", m).put("height", qv);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
