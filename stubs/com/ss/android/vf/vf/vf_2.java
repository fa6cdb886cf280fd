// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.vf_2, which this repository lacks: the library's config builder (each setting chained through vf, vf() ends it).
package com.ss.android.vf.vf;

public class vf_2 {
    public vf_2 vf(Object p0) { return this; }
    public void vf() { }
}
