// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.CacheHost (an event-log session; other versions call it Session or ComponentConfig), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class CacheHost {
    public com.bytedance.sdk.component.eventlog.api.ExecutorConfig getExecutorConfig() { return null; }
    public java.lang.String getKey() { return null; }
    public android.content.Context getContext() { return null; }
    public SessionSettings getSettings() { return null; }
    public boolean isCheckRequired() { return false; }
    public void setDatabaseConfig(DatabaseConfig config) { }
    public void setEnabled(boolean enabled) { }
    public String getHostInfo() { return null; }
    public com.bytedance.sdk.component.track.api.DatabaseConfig getDatabaseProvider() { return null; }
    public DataCoder getDataCoder() { return null; }

    public static class DataCoder {
        public String encode(String text) { return text; }
    }
    public com.bytedance.sdk.component.ei.policy.CachePolicy getPolicy() { return null; }
    public com.bytedance.sdk.component.ei.policy.CachePolicy getSharedPolicy() { return null; }
    public com.bytedance.sdk.component.ei.policy.CachePolicy getDefaultPolicy() { return null; }
    public com.bytedance.sdk.component.ei.policy.CachePolicy getTablePolicy() { return null; }
    public com.bytedance.sdk.component.ei.policy.CachePolicy getFilePolicy() { return null; }
    public java.util.concurrent.Executor getCustomExecutor() { return null; }
    public Scheduler2 getScheduler() { return null; }
    public String getChannel() { return null; }
    public Providers getProviders() { return null; }

    public static class Providers {
        public com.bytedance.sdk.component.event.core.UriProvider getUriProvider() { return null; }
    }
    public void setProperty(String name, String value) { }
    public String getProperty(String name) { return null; }
}
