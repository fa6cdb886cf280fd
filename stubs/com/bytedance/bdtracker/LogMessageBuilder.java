// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.LogMessageBuilder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.bdtracker;

public class LogMessageBuilder {
    public com.bytedance.bdtracker.LogMessageBuilder append(boolean p0) { return null; }
    public com.bytedance.bdtracker.LogMessageBuilder append(long p0) { return null; }
    public static java.lang.String concat(java.lang.String p0, java.lang.String p1) { return p0 + p1; }
    public com.bytedance.bdtracker.LogMessageBuilder append(java.lang.String p0) { return null; }
    public static com.bytedance.bdtracker.LogMessageBuilder builder(java.lang.String p0) { return null; }
    public static com.bytedance.bdtracker.LogMessageBuilder create(java.lang.String p0) { return null; }
}
