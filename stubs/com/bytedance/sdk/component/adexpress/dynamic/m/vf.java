// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.m.vf (one entry of a
// template node's list, which x fills from JSON), which this repository lacks: plain values its caller sets and reads.
package com.bytedance.sdk.component.adexpress.dynamic.m;

import java.util.HashMap;
import java.util.Map;

public class vf {
    private final Map<String, Object> values = new HashMap<>();

    public void m(String p0) { values.put("mS", p0); }
    public void m(double p0) { values.put("mD", p0); }
    public void m(int p0) { values.put("mI", p0); }
    public void s(String p0) { values.put("sS", p0); }
    public void s(double p0) { values.put("sD", p0); }
    public void s(int p0) { values.put("sI", p0); }
    public void qv(String p0) { values.put("qvS", p0); }
    public void qv(double p0) { values.put("qvD", p0); }
    public void qv(int p0) { values.put("qvI", p0); }
    public void cy(String p0) { values.put("cyS", p0); }
    public void cy(double p0) { values.put("cyD", p0); }
    public void cy(int p0) { values.put("cyI", p0); }
    public void vf(String p0) { values.put("vfS", p0); }
    public void vf(double p0) { values.put("vfD", p0); }
    public void vf(int p0) { values.put("vfI", p0); }
    public void vf(long p0) { values.put("vfL", p0); }
    public void x(String p0) { values.put("xS", p0); }
    public void x(int p0) { values.put("xI", p0); }
    public void uv(int p0) { values.put("uvI", p0); }
    public void ei(int p0) { values.put("eiI", p0); }
    public void v(int p0) { values.put("vI", p0); }

    // The offset that x shifts: the value set by qv(double).
    public double g() { Object v = values.get("qvD"); return v == null ? 0 : (Double) v; }
    public String v() { return (String) values.get("mS"); }
    public int uv() { Object v = values.get("uvI"); return v == null ? 0 : (Integer) v; }
}
