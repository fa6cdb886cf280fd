// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.b, which this repository lacks: a plain class with only the members its callers use.
package com.ss.android.vf.vf.s;

public interface b {
    void vf(android.app.Activity activity, int requestCode, String[] permissions, int[] grantResults);
    void vf(android.app.Activity activity, String[] permissions, if_ callBack);
    boolean vf(android.content.Context context, String permission);
}
