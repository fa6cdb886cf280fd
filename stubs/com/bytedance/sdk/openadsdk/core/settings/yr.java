// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.yr (an ad's interaction info), which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class yr {
    public org.json.JSONObject dg() { return null; }
    public Object ii() { return null; }
    public int tr() { return 0; }
    public long ss() { return 0L; }
    public String cw() { return null; }
    public void x(long p0) { }
    public void ia(String p0) { }
    public void ei(boolean p0) { }
    public void ym(int p0) { }
    public String ic() { return null; }
    public String xw() { return null; }
    public String hy() { return null; }
    public String zt() { return null; }
    public void bz(String p0) { }
    public java.util.Map ox() { return null; }
    public void uv(long p0) { }
    public void ei(long p0) { }
    public void vf(java.util.Map p0) { }
}
