// Stand-in for the bundled ad SDK class com.bytedance.dr.aidl.IResultCallback, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.dr.aidl;

public class IResultCallback {
    public static class Stub {
        public void onExtraResult(int p0, long p1, boolean p2, float p3, double p4, String p5) {  }
        public void onResult(int p0, android.os.Bundle p1) {  }
    }
}
