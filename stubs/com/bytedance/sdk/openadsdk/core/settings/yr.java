// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.yr (an ad's interaction info), which this repository does not hold: only the members its callers use.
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
    /** Whether the ad is a video ad with a landing page that can keep playing it. */
    public static boolean s(yr model) { return false; }
    public boolean v() { return false; }
    public String sa() { return null; }
    public String pf() { return null; }
    public String rz() { return null; }
    public Part o() { return null; }
    public String mz() { return null; }
    public int c() { return 0; }
    public String m() { return null; }
    public int rr() { return -1; }

    /** A part of the ad that its landing page names by its text. */
    public static class Part {
        public String vf() { return null; }
    }
    public Object iq() { return null; }
    public int pl() { return 0; }
}
