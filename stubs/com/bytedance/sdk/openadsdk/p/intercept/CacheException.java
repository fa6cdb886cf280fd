// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.p.intercept.CacheException, which this repository lacks: the outcome of a resource-cache upload thrown out of its task (whether it succeeded, whether it retried, how many bytes).
package com.bytedance.sdk.openadsdk.p.intercept;

public class CacheException extends Exception {
    public boolean isSuccess;
    public boolean retried;
    public long size;
    public CacheException() { }
    public CacheException(boolean success) { this.isSuccess = success; }
    public CacheException(boolean success, boolean retried, long size) { this.isSuccess = success; this.retried = retried; this.size = size; }
    public CacheException(boolean success, int size) { this.isSuccess = success; this.size = size; }
}
