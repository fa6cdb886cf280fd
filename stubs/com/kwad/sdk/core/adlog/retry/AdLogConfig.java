// Stand-in for the SDK class com.kwad.sdk.core.adlog.retry.AdLogConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.adlog.retry;

public class AdLogConfig implements com.kwad.sdk.core.JsonModel {
    public boolean debugEnabled;
    public boolean enabled;
    public long interval;
    public int maxCount;
    public int maxQueueSize;
    public int maxRetryCount;
    public boolean reportLimited;
    public java.lang.String statusCode;
    public Object statusFlag;
    public int timeoutSeconds;
    public AdLogConfig() {
    }
}
