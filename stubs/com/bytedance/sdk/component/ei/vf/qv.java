// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.vf.qv, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.vf;

public class qv {
    public com.bytedance.sdk.component.ei.vf.qv.G g() { return null; }
    public boolean vf(java.lang.Object p0) { return false; }
    public static class G {
        public long m() { return 0; }
        public int qv() { return 0; }
    }
}
