// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.n, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class n {
    public static void m(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void s(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {  }
    public static void vf(java.lang.Exception p0) {  }
    public static void vf(java.lang.String p0, java.lang.String p1) {  }
    public static void vf(java.lang.Throwable p0) {  }
}
