// Stand-in for the SDK class com.kwad.library.solder.lib.ext.ExecutorConfig, which the first commit lacks: only the members its callers use.
package com.kwad.library.solder.lib.ext;

public class ExecutorConfig {
    public ExecutorConfig() {
    }
    public boolean getExecutorService() { return false; }
    public Object getExtractDirName() { return null; }
    public Object getFileExtension() { return null; }
    public Object getFileSuffix() { return null; }
    public Object getOptDirName() { return null; }
    public Object getOptimizedDirName() { return null; }
    public Object getPluginDirName() { return null; }
    public Object getRetryCount() { return null; }
    public java.lang.String getTempSuffix() { return null; }
    public Object getThreadPoolCoreSize() { return null; }
    public Object getVersionCode() { return null; }
    public boolean isCacheDisabled() { return false; }
    public boolean shouldOverwrite() { return false; }
    public static class Builder {
        public Builder() {
        }
        public Object build() { return null; }
        public com.kwad.library.solder.lib.ext.ExecutorConfig.Builder setCorePoolSize(int p0) { return null; }
        public com.kwad.library.solder.lib.ext.ExecutorConfig.Builder setDebug(boolean p0) { return null; }
        public com.kwad.library.solder.lib.ext.ExecutorConfig.Builder setExecutorService(java.util.concurrent.ExecutorService p0) { return null; }
        public com.kwad.library.solder.lib.ext.ExecutorConfig.Builder setName(java.lang.String p0) { return null; }
        public com.kwad.library.solder.lib.ext.ExecutorConfig.Builder setRetryCount(int p0) { return null; }
        public com.kwad.library.solder.lib.ext.ExecutorConfig.Builder setRetryEnabled(boolean p0) { return null; }
    }
}
