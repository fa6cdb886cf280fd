// Stand-in for the bundled ad SDK class com.bytedance.applog.log.IAppLogLogger, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.applog.log;

public class IAppLogLogger {
    public void debug(java.lang.String p0) {  }
    public void debug(java.lang.String p0, java.lang.Object... p1) {  }
    public void warn(java.lang.String p0) {  }
    public void error(int p0, java.lang.String p1, java.lang.Object... p2) {  }
    public void error(int p0, java.lang.String p1, java.lang.Throwable p2, java.lang.Object... p3) {  }
    public void error(java.lang.String p0, java.lang.Object... p1) {  }
}
