// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.device.ei, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class ei {
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.device.vf kk() { return null; }
    public org.json.JSONObject u() { return null; }
    public java.util.Map x() { return null; }
    public Object q() { return null; }
    public String m() { return null; }
    public Object qv() { return null; }
    public Object cy() { return null; }
    public java.util.Map vf() { return null; }
    public Object ei() { return null; }
    public Object uv() { return null; }
    public org.json.JSONObject xg() { return null; }
    public org.json.JSONObject s() { return null; }
    public void bz() { }
    public void s(String p0, org.json.JSONObject p1) { }
    public org.json.JSONObject tt() { return null; }
    public void dj() { }
    public void fc(org.json.JSONObject p0) { }
    public org.json.JSONObject v() { return null; }
    public org.json.JSONObject n() { return null; }
    public org.json.JSONObject p() { return null; }
    public void vf(org.json.JSONObject p0) { }
    public void s(org.json.JSONObject p0) { }
    public void m(org.json.JSONObject p0) { }
    public void qv(org.json.JSONObject p0) { }
    public org.json.JSONObject g() { return null; }
    public void be() { }
    public void x(org.json.JSONObject p0) { }
    public void if__3() { }
    public void ia() { }
    public void yq() { }
    public void f() { }
    public void uv(org.json.JSONObject p0) { }
    public void i() { }
    public void pa() { }
    public void ei(org.json.JSONObject p0) { }
    public org.json.JSONObject v(org.json.JSONObject p0) { return null; }
    public org.json.JSONObject b(org.json.JSONObject p0) { return null; }
    public void vf(String p0, org.json.JSONObject p1) { }
}
