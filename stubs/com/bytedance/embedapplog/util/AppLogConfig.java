// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.util.AppLogConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.embedapplog.util;

public class AppLogConfig {
    public static class Builder {
        public com.bytedance.embedapplog.util.AppLogConfig build() { return null; }
        public com.bytedance.embedapplog.util.AppLogConfig.Builder setExtraValue(java.lang.String p0) { return null; }
        public com.bytedance.embedapplog.util.AppLogConfig.Builder setOptionalValue(java.lang.String p0) { return null; }
        public com.bytedance.embedapplog.util.AppLogConfig.Builder setPrimaryValue(java.lang.String p0) { return null; }
        public com.bytedance.embedapplog.util.AppLogConfig.Builder setPrimaryValues(java.lang.String[] p0) { return null; }
        public com.bytedance.embedapplog.util.AppLogConfig.Builder setSecondaryValue(java.lang.String p0) { return null; }
        public com.bytedance.embedapplog.util.AppLogConfig.Builder setSecondaryValues(java.lang.String[] p0) { return null; }
    }
}
