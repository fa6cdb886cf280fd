// Stand-in for the bundled ad SDK class com.bytedance.applog.log.LoggerImpl, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.applog.log;

public class LoggerImpl {
    public static com.bytedance.applog.log.IAppLogLogger global() { return null; }
}
