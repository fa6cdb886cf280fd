// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.config.ConfigBuilder, which this repository does not hold: builds the event-log session (CacheHost) that ComponentRegistry.register takes; only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.config;

import android.content.Context;

import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.DatabaseConfig;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigBuilder {
    private CachePolicy batchPolicy;
    private CachePolicy priorityPolicy;
    private CachePolicy realTimePolicy;
    private boolean mainProcess;
    private String name;
    private Context context;
    private ExecutorConfig executorConfig;
    private DatabaseConfig databaseHelper;
    private boolean testBuild;

    public ConfigBuilder setBatchPolicy(CachePolicy policy) { this.batchPolicy = policy; return this; }
    public ConfigBuilder setPriorityPolicy(CachePolicy policy) { this.priorityPolicy = policy; return this; }
    public ConfigBuilder setRealTimePolicy(CachePolicy policy) { this.realTimePolicy = policy; return this; }
    public ConfigBuilder setMainProcess(boolean main) { this.mainProcess = main; return this; }
    public ConfigBuilder setName(String name) { this.name = name; return this; }
    public ConfigBuilder setContext(Context context) { this.context = context; return this; }
    public ConfigBuilder setExecutorConfig(ExecutorConfig config) { this.executorConfig = config; return this; }
    public ConfigBuilder setDatabaseHelper(DatabaseConfig helper) { this.databaseHelper = helper; return this; }
    public ConfigBuilder setTestBuild(boolean testBuild) { this.testBuild = testBuild; return this; }

    public CacheHost build() {
        final CachePolicy batch = batchPolicy, priority = priorityPolicy, realTime = realTimePolicy;
        final String key = name;
        final Context appContext = context;
        final ExecutorConfig config = executorConfig;
        final boolean checkRequired = !mainProcess;
        final Map<String, String> properties = new ConcurrentHashMap<>();
        CacheHost host = new CacheHost() {
            @Override public ExecutorConfig getExecutorConfig() { return config; }
            @Override public String getKey() { return key; }
            @Override public Context getContext() { return appContext; }
            @Override public boolean isCheckRequired() { return checkRequired; }
            @Override public CachePolicy getPolicy() { return batch; }
            @Override public CachePolicy getSharedPolicy() { return priority; }
            @Override public CachePolicy getDefaultPolicy() { return realTime; }
            @Override public void setProperty(String name, String value) { if (name != null && value != null) properties.put(name, value); }
            @Override public String getProperty(String name) { return name == null ? null : properties.get(name); }
        };
        if (databaseHelper != null) host.setDatabaseConfig(databaseHelper);
        return host;
    }
}
