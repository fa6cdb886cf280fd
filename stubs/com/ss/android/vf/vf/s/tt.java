// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.tt, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public class tt {
    public byte[] vf(byte[] p0, int p1) { return null; }
}
