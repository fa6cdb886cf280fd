// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.http.qv, which this repository lacks: a plain class with only the members its callers use (the result of one fetch).
package com.bytedance.sdk.component.fetch.http;

public class qv {
    private com.bytedance.sdk.component.x.s.cy timing;

    public qv() { }
    public qv(boolean p0, byte[] p1, String p2, java.util.Map p3) { }
    public qv(int p0, Throwable p1, String p2) { }
    public void vf(com.bytedance.sdk.component.x.s.cy p0) { this.timing = p0; }
}
