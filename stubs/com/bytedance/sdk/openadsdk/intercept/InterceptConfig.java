// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.intercept.InterceptConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.intercept;

public class InterceptConfig {
    public boolean isCacheEnabled() { return false; }
    public boolean isRecordEnabled() { return false; }
    public void setCacheEnabled(boolean p0) { }
    public void setRecordEnabled(boolean p0) { }
}
