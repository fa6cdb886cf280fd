// Stand-in for the SDK class com.kwad.library.solder.lib.ext.ExecutorConfig, which this repository lacks: the plugin loader's
// settings (name, retries, thread pool) and the folder and file names derived from its name.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public class ExecutorConfig {
    private String name = "solder";
    private int retryCount;
    private boolean retryEnabled;
    private boolean debug;
    private int corePoolSize;
    private ExecutorService executorService;

    public ExecutorService getExecutorService() { return executorService; }
    public int getRetryCount() { return retryEnabled ? retryCount : 0; }
    public int getThreadPoolCoreSize() { return corePoolSize; }
    public String getVersionCode() { return "1"; }
    public String getPluginDirName() { return name; }
    public String getExtractDirName() { return "extract"; }
    public String getOptimizedDirName() { return "dex"; }
    public String getOptDirName() { return "odex"; }
    public String getFileExtension() { return name + ".apk"; }
    public String getFileSuffix() { return ".tmp"; }
    public String getTempSuffix() { return ".tmp"; }
    public boolean isCacheDisabled() { return debug; }
    public boolean shouldOverwrite() { return debug; }

    public static class Builder {
        private final ExecutorConfig config = new ExecutorConfig();

        public ExecutorConfig build() { return config; }
        public Builder setName(String name) { config.name = name; return this; }
        public Builder setRetryCount(int count) { config.retryCount = count; return this; }
        public Builder setRetryEnabled(boolean enabled) { config.retryEnabled = enabled; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setCorePoolSize(int size) { config.corePoolSize = size; return this; }
        public Builder setExecutorService(ExecutorService service) { config.executorService = service; return this; }
    }
}
