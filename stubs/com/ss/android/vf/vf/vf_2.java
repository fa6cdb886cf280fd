// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.vf_2, which the first commit lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf;

public class vf_2 {
    public Object vf(Object p0) { return null; }
}
