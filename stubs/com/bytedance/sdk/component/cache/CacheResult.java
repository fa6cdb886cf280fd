// Stands in for the ad SDK class com.bytedance.sdk.component.cache.CacheResult, which the first commit does not hold: where a batch of events came from and whether it went out.
package com.bytedance.sdk.component.cache;

public class CacheResult {
    public String getTag() { return null; }
    public boolean isSuccess() { return false; }
}
