// Stand-in for the bundled ad SDK class com.bytedance.vf.crash.CrashCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.vf.crash;

public class CrashCallback {
    public boolean isReportable(java.lang.Throwable p0) { return false; }
    public void reportCrash(long p0, java.lang.Thread p1, java.lang.Throwable p2) {  }
}
