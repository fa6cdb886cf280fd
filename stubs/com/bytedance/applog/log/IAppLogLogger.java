// Stand-in for the bundled ad SDK class com.bytedance.applog.log.IAppLogLogger, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.applog.log;

public class IAppLogLogger {
    public void debug(java.lang.String p0) {  }
}
