// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.if_, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public class if_ {
    public void vf() { }
    public void vf(String p0) { }
}
