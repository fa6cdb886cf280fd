// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.ExecutorConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class ExecutorConfig {
    public java.lang.String getTag() { return null; }
    public boolean isLogEnabled() { return false; }
}
