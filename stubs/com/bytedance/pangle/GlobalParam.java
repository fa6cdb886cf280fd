// Stand-in for the bundled ad SDK class com.bytedance.pangle.GlobalParam, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle;

public class GlobalParam {
    public java.io.File getDownloadDir() { return null; }
    public static com.bytedance.pangle.GlobalParam getInstance() { return null; }
    public long getDexOptDelayTime() { return 0; }
    public com.bytedance.pangle.GlobalParam.Reporter getReporter() { return null; }
    public boolean isCloseBgDex2oat() { return false; }
    public static class Reporter {
        public void saveRecord(java.lang.String p0, java.lang.String p1) {  }
    }
}
