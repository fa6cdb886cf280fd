// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.s.m.qv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.s.m;

public class qv {
    public qv(com.bytedance.sdk.component.ei.vf.cy p0, com.bytedance.sdk.component.ei.s.s.s_2 p1) {}
    public void m() {  }
    public com.bytedance.sdk.component.ei.s.s.m.qv.M_3 m_3;
    public com.bytedance.sdk.component.ei.s.s.m.qv.S_3 s_3;
    public android.os.Looper uv() { return null; }
    public qv() {}
    public static class M_3 {
        public boolean m() { return false; }
        public boolean qv() { return false; }
        public void vf(android.os.Handler p0) {  }
    }
    public static class S_3 {
        public Object getContext() { return null; }
        public boolean m() { return false; }
        public com.bytedance.sdk.component.ei.vf.qv qv() { return null; }
        public static class Qv {
            public boolean vf(java.lang.Object p0) { return false; }
        }
    }
}
